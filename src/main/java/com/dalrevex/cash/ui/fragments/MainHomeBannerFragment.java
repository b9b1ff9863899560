/*
 * Shows an auto-scrolling advertising banner with a row of page-indicator dots. On first creation,
 * initViewPager builds the banner from image, link and version lists cached in preferences, or
 * from a single empty placeholder when no user is logged in or nothing is cached. On the first
 * resume with a logged-in user, getImageView requests fresh pictures; onPostGet writes them to the
 * same preference keys, and initViewPagerAgain rebuilds the dots and adapter. A Handler-driven
 * runnable advances the page every 10 seconds, the dots track the page modulo their count, and
 * onDestroy cancels the pending scroll.
 */
package com.dalrevex.cash.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.ImgAdapter;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainHomeBannerFragment extends Fragment implements View.OnClickListener, OnHttpConnectListener {

    /**
     * Root view cached across onCreateView calls, so initViewPager runs once per fragment
     * instance.
     */
    View mOptionBannerView;
    ImgAdapter vpAdapter;
    LinearLayout layout_point;
    ViewPager vp_advert;
    /**
     * Created on the thread that constructs the fragment; it both schedules and cancels
     * mScrollRunnable.
     */
    Handler mHandler = new Handler();
    /**
     * One dot per banner; its length is the modulus that maps the ever-increasing pager index to a
     * dot.
     */
    ImageView[] imgs;
    boolean currentFlag = false;
    boolean isSetlistener = false;
    int size;
    /**
     * Stays true until the first resume with a logged-in user, so the network fetch happens at
     * most once per instance.
     */
    boolean firstFlag = true;
    ArrayList<String> webUrlArray;
    ArrayList<String> viewUrlArray;
    ArrayList<String> versionArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mOptionBannerView == null) {
            mOptionBannerView = inflater.inflate(R.layout.fragment_main_home_banner, null);
            vp_advert = mOptionBannerView.findViewById(R.id.vp_fragment_main_home_banner_ads);
            vp_advert.setOnClickListener(this);
            layout_point = mOptionBannerView.findViewById(R.id.layout_fragment_main_home_banner_point);
            initViewPager();
        }
        ViewGroup parent = (ViewGroup) mOptionBannerView.getParent();
        if (parent != null) {
            parent.removeView(mOptionBannerView);
        }
        return mOptionBannerView;
    }

    @Override
    public void onResume() {
        // A logged-out user causes no request, and the flag stays true, so a later resume after
        // login still fetches.
        if (firstFlag && !StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
            firstFlag = false;
            getImageView();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing the pending callback stops the scroll loop, which otherwise keeps reposting
        // itself.
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDestroy();
    }

    private void initViewPager() {
        // Without a user id the cache is ignored, and size 0 selects the placeholder branch.
        if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
            size = 0;
        } else {
            size = PreferencesUtils.getInt(getActivity(), "BANNER_SIZE", 0);
        }
        if (size > 0) {
            webUrlArray = new ArrayList<>();
            viewUrlArray = new ArrayList<>();
            versionArray = new ArrayList<>();
            // Dots are created only for two or more banners; with one banner imgs holds no views,
            // and the page listener skips it because it checks imgs.length > 1.
            if (size > 1) {
                imgs = new ImageView[size];
                for (int i = 0; i < size; i++) {
                    // Keys are indexed 0 to size-1 and match those written in onPostGet; version
                    // defaults to "0".
                    webUrlArray.add(PreferencesUtils.getString(getActivity(), "BANNER_URL" + i, ""));
                    viewUrlArray.add(PreferencesUtils.getString(getActivity(), "BANNER_VIEW_URL" + i, ""));
                    versionArray.add(PreferencesUtils.getString(getActivity(),"BANNER_VIEW_VERSION"+i,"0"));
                    imgs[i] = getImg(i);
                    // Replaces the 3-pixel padding set in getImg.
                    imgs[i].setPadding(10, 10, 10, 10);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(40, 40);
                    layout_point.addView(imgs[i], params);
                }
            } else {
                imgs = new ImageView[size];
                webUrlArray.add(PreferencesUtils.getString(getActivity(), "BANNER_URL" + 0, ""));
                viewUrlArray.add(PreferencesUtils.getString(getActivity(), "BANNER_VIEW_URL" + 0, ""));
                versionArray.add(PreferencesUtils.getString(getActivity(),"BANNER_VIEW_VERSION"+0,"0"));
            }
            vpAdapter = new ImgAdapter(getActivity(), viewUrlArray, webUrlArray, vp_advert);
            // Records that the page listener and auto-scroll exist, so initViewPagerAgain does not
            // start a second scroll loop.
            isSetlistener = true;
            vp_advert.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (imgs.length > 1) {
                        for (int i = 0; i < imgs.length; i++) {
                            // Example: with 3 dots and page 7, 7 % 3 = 1, so the second dot is
                            // selected and the others are cleared.
                            if (i == (position % imgs.length)) {
                                imgs[i].setImageResource(R.drawable.dot_selects);
                            } else {
                                imgs[i].setImageResource(R.drawable.dot_unselected);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first automatic scroll happens 10 seconds after setup.
            mHandler.postDelayed(mScrollRunnable, 10000);
        } else {
            // The placeholder keeps one empty entry in each list so the adapter has a page; no
            // dots, listener or scroll loop are set up.
            webUrlArray = new ArrayList<>();
            webUrlArray.add("");
            viewUrlArray = new ArrayList<>();
            viewUrlArray.add("");
            versionArray = new ArrayList<>();
            versionArray.add("0");
            vpAdapter = new ImgAdapter(getActivity(), viewUrlArray, webUrlArray, vp_advert);
        }
    }

    /**
     * Builds one indicator dot, selected only for position 0, the page shown first.
     */
    private ImageView getImg(int position) {

        ImageView imageView = new ImageView(getActivity());
        if (position == 0) {
            imageView.setImageResource(R.drawable.dot_selects);
        } else {
            imageView.setImageResource(R.drawable.dot_unselected);
        }
        imageView.setPadding(3, 3, 3, 3);
        return imageView;
    }

    private Runnable mScrollRunnable = new Runnable() {
        public void run() {
            // The loop continues only while the pager holds more than one child view; otherwise no
            // further run is scheduled.
            if (vp_advert.getChildCount() > 1) {
                int index = vp_advert.getCurrentItem();
                // The index keeps increasing rather than wrapping; dot selection uses the modulus.
                index++;
                vp_advert.setCurrentItem(index);
                mHandler.postDelayed(mScrollRunnable, 10000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Maps the pager position to a banner index, which is only logged.
        int index = vp_advert.getCurrentItem();
        if (imgs.length > 1) {
            index = index % imgs.length;
        }
        LogUtil.log("BannerFragment", index + "");
    }

    private void getImageView() {
        LoadingDialog.showDialog(getContext());
        // 1024 is the request code that onPostGet expects back as msg.what.
        HttpConnect.getAdsPicture(this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // The reply can arrive after the fragment is detached or the activity has finished, so it
        // is ignored unless the fragment is still added and its activity alive.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && getContext() != null && !isRemoving()) {
            if (msg.what == 1024) {
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                LogUtil.log("Banner:", msg.getData().getString("http_message"));
                // "00" is the success code; other codes or an empty photoList keep the current
                // banner and cached values.
                if ("00".equals(map.get("code"))) {
                    Map result_map = (Map) map.get("data");
                    List<Map> list = (List) result_map.get("photoList");
                    if (list != null && list.size() > 0) {
                        // Preference entries beyond the new count are left in place but not read,
                        // since initViewPager loops only up to BANNER_SIZE.
                        PreferencesUtils.putInt(getActivity(), "BANNER_SIZE", list.size());
                        if (webUrlArray != null) {
                            webUrlArray.clear();
                        } else {
                            webUrlArray = new ArrayList<>();
                        }
                        if (viewUrlArray != null) {
                            viewUrlArray.clear();
                        } else {
                            viewUrlArray = new ArrayList<>();
                        }
                        if (versionArray != null) {
                            versionArray.clear();
                        } else {
                            versionArray = new ArrayList<>();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            String skip_url = (String) list.get(i).get("skip_url");
                            webUrlArray.add(skip_url);
                            PreferencesUtils.putString(getActivity(), "BANNER_URL" + i, skip_url);
                            String photoUrl = (String) list.get(i).get("photoUrl");
                            viewUrlArray.add(photoUrl);
                            PreferencesUtils.putString(getActivity(), "BANNER_VIEW_URL" + i, photoUrl);
                            String version = (String) list.get(i).get("version");
                            versionArray.add(version);
                            PreferencesUtils.putString(getActivity(),"BANNER_VIEW_VERSION"+i,version);
                        }
                        initViewPagerAgain();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds dots and adapter from the refreshed lists. The listener and scroll loop are
     * installed here only when initViewPager did not install them, that is when the cache was
     * empty at creation. Otherwise the existing listener keeps working because it reads the imgs
     * field, which is replaced here.
     */
    private void initViewPagerAgain() {
        if(getActivity()==null){
            return;
        }
        // Old dots are removed before new ones are added, so the row holds exactly one dot per
        // banner.
        layout_point.removeAllViews();
        size = viewUrlArray.size();
        imgs = new ImageView[size];
        for (int i = 0; i < size; i++) {
            imgs[i] = getImg(i);
            imgs[i].setPadding(10, 10, 10, 10);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(40, 40);
            layout_point.addView(imgs[i], params);
        }
        // A single banner hides the indicator row.
        if (size > 1) {
            layout_point.setVisibility(View.VISIBLE);
        }else {
            layout_point.setVisibility(View.GONE);
        }
        vpAdapter = new ImgAdapter(getActivity(), viewUrlArray, webUrlArray, vp_advert);
        if(!isSetlistener){
            vp_advert.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (imgs.length > 1) {
                        for (int i = 0; i < imgs.length; i++) {
                            if (i == (position % imgs.length)) {
                                imgs[i].setImageResource(R.drawable.dot_selects);
                            } else {
                                imgs[i].setImageResource(R.drawable.dot_unselected);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mHandler.postDelayed(mScrollRunnable, 10000);
        }
    }
}
