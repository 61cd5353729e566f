/*
 * Inflates generated data-binding classes inside a Robolectric activity and checks that their view
 * fields point at views that really sit in the inflated layout. Two tests compare named fields of
 * specific bindings with findViewById results by identity. The third walks every layout id in
 * AppDataBinderMapper's internal lookup, reflects over each binding's non-static View fields up
 * the class chain, and gathers every field that is null or hangs outside the binding's root.
 * isUnder supports that walk by climbing the parent chain from a field's view.
 */
package com.lanrorex.manage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.binding.AppDataBinderMapper;
import app.ui.binding.FunButListBannerBinding;
import app.ui.binding.FunButListMBinding;
import app.ui.binding.MeFragmentBinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BindingsTest extends AppTestBase {
    /** The Me page's binding, inflated through the app's mapper, holds the views of its layout by id. */
    @Test
    public void meFragmentBindingHoldsItsLayoutsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null parent with attachToParent false makes getRoot the layout's own top view, not
        // attached anywhere, so the lookups below search only this layout.
        MeFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_me, null, false);
        View root = binding.getRoot();
        // assertSame checks identity: the field must be the very view the layout holds under that
        // id, not just an equal one.
        assertSame(root.findViewById(R.id.nick_name_tv), binding.textFirst);
        assertSame(root.findViewById(R.id.user_head_iv), binding.avatarView);
        assertSame(root.findViewById(R.id.badv), binding.bannerAdv);
    }

    /** The two button lists' llTop is their ll_top view and layoutTop their root. */
    @Test
    public void buttonListsBindLlTopToItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunButListBannerBinding banner = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fl_fun_but_list, null, false);
        assertSame(banner.getRoot().findViewById(R.id.ll_top), banner.llTop);
        assertSame(banner.getRoot(), banner.layoutTop);
        FunButListMBinding main = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fl_fun_but_list_m, null, false);
        assertSame(main.getRoot().findViewById(R.id.ll_top), main.llTop);
        assertSame(main.getRoot(), main.layoutTop);
    }

    /** Every layout the mapper knows inflates into its binding with each bound view present under the root. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> missing = new ArrayList<>();
        // The lookup is read by position, and each key is taken as a layout resource id.
        for (int i = 0; i < AppDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layout = AppDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // The entry name is used both for the skip check below and to label failures.
            String name = activity.getResources().getResourceEntryName(layout);
            if (name.equals("sign_in_record_view")) {
                continue; // several root views: built from a views array, not inflated alone
            }
            // The FrameLayout is passed only so the root's layout params are built against a
            // parent; attachToParent false keeps the root detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
            View root = binding.getRoot();
            // The climb stops at ViewDataBinding, so fields from both a generated implementation
            // class and the binding class it extends are checked, but not the base class's own
            // fields.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static fields and fields that are not views, such as bound variables, are
                    // not layout views and are skipped.
                    if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                        continue;
                    }
                    // Generated fields may be non-public, so reflection needs access first.
                    field.setAccessible(true);
                    View view = (View) field.get(binding);
                    if (view == null || !isUnder(view, root)) {
                        // Failures are collected as layout.field rather than asserted one by one,
                        // so a single run reports every unbound view.
                        missing.add(name + "." + field.getName());
                    }
                }
            }
        }
        assertTrue("unbound: " + missing, missing.isEmpty());
    }

    /**
     * True when root is the view itself or one of its ancestors; for a detached view the first
     * parent is null, which is not a View, so the walk answers false.
     */
    private static boolean isUnder(View view, View root) {
        for (Object v = view; v != null; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
            ViewParent parent = ((View) v).getParent();
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }
}
