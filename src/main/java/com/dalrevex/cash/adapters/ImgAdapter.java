/*
 * Supplies banner pages to a looping ViewPager through LoopVPAdapter, one page per picture URL.
 * Each page loads its picture with Glide and uses a language-specific default image while loading,
 * on error, or when the URL is empty. Tapping a picture maps the pager's current item onto the web
 * URL list. It opens WebActivity with that URL, or ShareActivity when there is no URL list or the
 * chosen URL is empty.
 */
package com.dalrevex.cash.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrevex.cash.R;
import com.dalrevex.cash.ui.activities.ShareActivity;
import com.dalrevex.cash.ui.activities.WebActivity;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class  ImgAdapter extends LoopVPAdapter<String> {
    /**
     * Link targets matched to pages by index modulo their count; this stays null with the first
     * constructor, so every tap then opens ShareActivity.
     */
    private List<String> mWebUrls;
	
	public ImgAdapter(Context context, ArrayList<String> adPictures,ViewPager viewPager){
		super(context,adPictures,viewPager);
	}
	/**
	 * webUrls must not be null, since its toString is called right away.
	 */
	public ImgAdapter(Context context, ArrayList<String> adPictures,List<String> webUrls,ViewPager viewPager){
		super(context,adPictures,viewPager);
		mWebUrls = webUrls;
		LogUtil.log("mWebUrls",mWebUrls.toString());
	}
	@Override
	protected View getItemView(String ad) {
		
		// Each call inflates a new page view; nothing is reused here.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_home_banner, null);

		ImageView img_picture = (ImageView) view.findViewById(R.id.img_item_main_home_banner_picture);
		img_picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.log("webUrlArray","11111");
				// The pager index, clamped at 0, is wrapped by the URL count, as the page's picture
				// and dot are. With 3 URLs, item 4 gives n=4 and p=1.
				int n = mViewPager.getCurrentItem();
				
				LogUtil.log("webUrlArray",""+n);
				if (n<0) {
					n=0;
					
				}
				LogUtil.log("webUrlArray",""+n);
				if (n >= 0 && mWebUrls!=null && mWebUrls.size()>0) {
					int p = n % mWebUrls.size();
					LogUtil.log("webUrlArray",""+p);
					String webUrl = mWebUrls.get(p);
					
					LogUtil.log("webUrlArray",webUrl);
					// A non-empty URL is passed to WebActivity under DATA_data, with DATA_NUMBER
					// set to 1.
					if(!StringUtil.isEmpty(webUrl))
					{
						Intent intent = new Intent();
						intent.setClass(mContext, WebActivity.class);
						intent.putExtra("DATA_data", webUrl);
						intent.putExtra("DATA_NUMBER", 1);
						mContext.startActivity(intent);
					}else{
						Intent intent = new Intent();
						intent.setClass(mContext, ShareActivity.class);
						mContext.startActivity(intent);
					}
					
				}else if (n >= 0){
					Intent intent = new Intent();
					intent.setClass(mContext, ShareActivity.class);
					mContext.startActivity(intent);
				}
			}
		});

		// Chinese locales get the _cn default image as placeholder and error image; the two
		// conditions are written in opposite senses but pick the same image.
		if (!StringUtil.isEmpty(ad))
		{
			RequestOptions options = new RequestOptions()
					.placeholder(LanguageUtil.isChinese(mContext)?R.drawable.home_default_ad_cn : R.drawable.home_default_ad)
					.error(!LanguageUtil.isChinese(mContext)?R.drawable.home_default_ad: R.drawable.home_default_ad_cn);
			Glide.with(mContext).load(ad).apply(options).into(img_picture);
		}else {
			img_picture.setImageResource(!LanguageUtil.isChinese(mContext)?R.drawable.home_default_ad: R.drawable.home_default_ad_cn);
		}
		return view;
	}
	
}
