/*
 * Shows one image with a caption. The url and caption are passed to the constructor and kept in
 * fields. When initView runs after the layout is inflated, Glide loads the url as a bitmap into
 * the zoomable PhotoView and the caption goes into the num text view.
 */
package com.dalvivik.chat.ui.fragment;

import com.dalvivik.chat.R;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoFragment extends BaseFragment {
    @BindView(R.id.phv)
    PhotoView photoView;
    @BindView(R.id.num)
    TextView num;

    String imageUrl;
    String caption;

    public PhotoFragment(String imageUrl, String caption) {
        this.imageUrl = imageUrl;
        this.caption = caption;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initView(View view) {

        Glide.with(getActivity()).asBitmap().load(imageUrl).into(photoView);

        num.setText(caption);

    }
}
