/*
 * Shows a swipeable gallery of photos passed in the launching intent. initViews reads a JSON list
 * from the "list" extra and a start index from "position", builds one PhotoFragment per photo with
 * a "k/n" counter, and gives the fragments to a ChatPagerAdapter on the bound ViewPager before
 * moving to the start index.
 */
package com.dalvivik.chat.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseActivity;
import com.dalvivik.chat.ui.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.Photo;

import adapter.ChatPagerAdapter;

public class PhotoShowActivity extends BaseActivity {

    @BindView(R.id.vp1)
    public ViewPager photoPager;
    private ChatPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();

    int startPosition;

    @Override
    public int getLayoutId(){
        immersive=false;
        return R.layout.activity_photoshow;
    }


    @Override
    public void initViews(){
        ButterKnife.bind(this);

        Intent intent = getIntent();
        startPosition = intent.getIntExtra("position",0);
        String data = getIntent().getStringExtra("list");
        // TypeToken keeps the element type so Gson returns Photo objects. A missing extra gives
        // null, and the check below then leaves the pager empty.
        List<Photo> photos=new Gson().fromJson(data, new TypeToken<List<Photo>>() {}.getType());

        if(photos!=null){
            for(int i=0;i<photos.size();i++){
                Photo photo=photos.get(i);
                // The counter is one-based: with three photos, index 1 is labelled "2/3".
                fragments.add(new PhotoFragment(photo.url,(i+1)+"/"+photos.size()));
            }
        }
        pagerAdapter = new ChatPagerAdapter(getSupportFragmentManager(),fragments);
        photoPager.setAdapter(pagerAdapter);
        photoPager.setCurrentItem(startPosition);
    }

}
