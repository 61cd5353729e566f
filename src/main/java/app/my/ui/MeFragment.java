/*
 * Shows the account's nickname and avatar, the cleaning counters, a banner ad and the profile menu
 * entries. onCreateView inflates the binding, scopes a SettingModel to the fragment and calls
 * bindClicks. bindClicks sets the click handlers and registers three observers on
 * getViewLifecycleOwner(): two on AccountManager and one on the GET_CLEAN_DATA_KEY event bus.
 * onResume refreshes the user info and rebuilds the banner. Helper classes in this package reach
 * the views only through getBinding.
 */
package app.my.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.manage.biz.setting.SettingModel;
import com.lanrorex.manage.biz.setting.UpdateModel;
import com.lanrorex.uu.R;

import app.account.AccountManager;
import app.ad.AdLocalConfig;
import app.ad.listeners.ActivityNavigator;
import app.base.BaseFragment;
import app.binding.IntentKeys;
import app.dialog.InfoDialog;
import app.log.config.LogConfig;
import app.stats.StatsReporter;
import app.ui.binding.MeFragmentBinding;

/**
 * MeFragment extending app.base.BaseFragment.
 * Shows user profile (avatar, name), stats (continued days, speed times, total clean),
 * and navigation items (update, customer service, about).
 */
public class MeFragment extends BaseFragment {

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment; showCustomerService
     * asks it for the customer-service reply.
     */
    public SettingModel settingModel;
    /**
     * Assigned in onCreateView; every view access here and in the helper observers and listeners
     * assumes it is already inflated.
     */
    public MeFragmentBinding binding;

    /** Accessor for inner classes to reach the inflated binding. */
    public static MeFragmentBinding getBinding(MeFragment f) {
        return f.binding;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MeFragmentBinding.inflate(inflater);

        settingModel = new ViewModelProvider(this).get(SettingModel.class);

        // Runs once per view creation; the observers it adds use the view lifecycle owner rather
        // than the fragment, so a recreated view registers them against its own lifecycle.
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads AccountManager on each resume, so a login or logout made on another screen
        // shows up when this fragment returns.
        refreshUserInfo();
        // Runs on every resume, so the banner is re-initialised each time.
        loadAdvBanner();
    }

    // ---- Click handlers ----

    public void bindClicks() {
        // Settings icon
        binding.imageLeft.setOnClickListener(v -> ActivityNavigator.openSetting());

        // Check for updates
        binding.layoutFifth.setOnClickListener(v -> {
            // Taken from the activity's ViewModelProvider, so any other user in the same activity
            // shares this UpdateModel, unlike the fragment-scoped settingModel.
            UpdateModel updateModel = new ViewModelProvider(getActivity()).get(UpdateModel.class);
            updateModel.checkUpdateAuto(true);
        });

        // Customer service
        binding.layoutSecond.setOnClickListener(v -> {
            showCustomerService();
        });

        // About us
        binding.layoutFirst.setOnClickListener(v -> ActivityNavigator.openAboutUs());

        // User name click
        binding.textFirst.setOnClickListener(v -> {
            // A logged-out user goes to login and a logged-in user to the profile screen; of the
            // name and avatar handlers, only this one reports stats event 20000019.
            if (!AccountManager.getInstance().isLoggedIn()) {
                ActivityNavigator.openLogin();
            } else {
                ActivityNavigator.openMeInfo();
                StatsReporter.reportAct("20000019", "", LogConfig.value, "", "点击", "click");
            }
        });

        // Avatar click
        binding.avatarView.setOnClickListener(v -> {
            if (!AccountManager.getInstance().isLoggedIn()) {
                ActivityNavigator.openLogin();
            } else {
                ActivityNavigator.openMeInfo();
            }
        });

        // Account observer for refresh
        AccountManager.getInstance().observe(getViewLifecycleOwner(), event -> refreshUserInfo());

        // Stats observer
        LiveEventBus.get(IntentKeys.GET_CLEAN_DATA_KEY)
                .observe(getViewLifecycleOwner(), new MeFragmentStatsObserver(this));

        // Observe login state to reset the name and avatar after logout
        AccountManager.getInstance().observe(getViewLifecycleOwner(), new MeFragmentLoginObserver(this));
    }

    // ---- Advertising ----

    public void loadAdvBanner() {
        // The listener's onDfFun fills the banner's text and image from DialogAdHelper.
        binding.bannerAdv.initAdv(AdLocalConfig.bannerMeText, new MeFragmentBannerListener(this));
    }

    // ---- User info display ----

    public final void refreshUserInfo() {
        // When logged in, it shows the nickname, a transparent name background and the account
        // avatar. When logged out, it shows the default photo placeholder and the name background
        // drawable. The logged-out name text is set to "请登录" by MeFragmentLoginObserver, not here.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountInfo info = AccountManager.getInstance().getAccountInfo();
            binding.textFirst.setText(info.getNickName());
            binding.textFirst.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
            // Glide.with(this) ties the load to this fragment's lifecycle, so a load still running
            // is cancelled when the fragment is destroyed.
            Glide.with(this).load(info.getAvatar()).placeholder(R.drawable.icon_my_logined_photo).into(binding.avatarView);
        } else {
            Glide.with(this).load("").placeholder(R.drawable.icon_my_default_photo).into(binding.avatarView);
            binding.textFirst.setBackground(ResourceUtils.getDrawable(R.drawable.shape_my_name_back));
        }
    }

    // ---- Customer service ----

    public final void showCustomerService() {
        // Shows the loading indicator and reports a show event, then waits for the reply. The
        // indicator is dismissed on every emission, including null, before the data is checked.
        showLoadingDefault();
        StatsReporter.reportAct("20000024", "", LogConfig.value, "", "", "show");
        // Observed with the activity as lifecycle owner, not the view lifecycle owner used in
        // bindClicks.
        settingModel.getCustomerSericeInfo().observe(getActivity(), response -> {
            dismissLoading();
            // A null reply or one without data shows no dialog. Both dialog buttons get this same reply.
            if (response != null && response.getData() != null) {
                InfoDialog dialog = new InfoDialog(getActivity());
                dialog.initView();
                // The dialog shows the group's uin, the same value the close button later copies
                // to the clipboard.
                dialog.setContent(response.getData().getQq_group().getUin());
                dialog.setCallback(new CustomerServiceDialogListener(this, response));
                dialog.show();
            }
        });
    }
}
