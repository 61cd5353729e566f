/*
 * Common base for fragments: it lazily shows and dismisses one loading dialog on the host
 * activity, collects RxJava subscriptions for disposal in onDestroy, and resolves page metadata
 * whose show name is logged and sent to the analytics agent as page start in onResume and page end
 * in onPause.
 */
package app.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.stats.applog.bean.PageBean;
import com.umeng.analytics.MobclickAgent;

import app.dialog.ProgressDialogNoBg;
import app.dialog.ToastDialogFactory;
import app.stats.util.PageConfigLoader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base Fragment class
 */
public abstract class BaseFragment extends Fragment {
    public ProgressDialogNoBg loadingDialog;
    public PageBean pageBean;
    public long resumeTime;
    public CompositeDisposable disposables;

    /**
     * 添加到订阅集合
     */
    public void addDisposable(Disposable disposable) {
        // Created on demand; after onDestroy disposes and clears the set, a later call starts a
        // new one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void showLoading(boolean cancelable) {
        // Skipped when detached or without a host activity, since the dialog is built on that
        // activity.
        if (isDetached() || getActivity() == null) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = ToastDialogFactory.create(this.getActivity());
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDefault() {
        showLoading(false);
    }

    public void dismissLoading() {
        if (isDetached()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public PageBean getPageBean(String pageName) {
        // An empty name gets a new uncached fallback bean on each call. Otherwise the first lookup
        // is cached and returned whatever name is passed later: after a load for "HomeFragment", a
        // call with "Other" still returns that bean. A failed lookup caches a fallback carrying
        // the class's simple name.
        if (TextUtils.isEmpty(pageName)) {
            return new PageBean("", "", this.getClass().getSimpleName());
        }
        if (pageBean == null) {
            pageBean = PageConfigLoader.getPage(getContext(), pageName);
            if (pageBean == null) {
                pageBean = new PageBean("", "", this.getClass().getSimpleName());
            }
        }
        return pageBean;
    }

    public PageBean getPageBean() {
        // Uses the class's simple name as the page key.
        return getPageBean(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.dTag("pagelog", "FonPause " + getPageBean().getShowname());
        MobclickAgent.onPageEnd(getPageBean().getShowname());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        LogUtils.dTag("pagelog", "FonResume " + getPageBean().getShowname());
        MobclickAgent.onPageStart(getPageBean().getShowname());
    }

}
