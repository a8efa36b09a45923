/*
 * Displays one intro page: an image chosen by the page position plus a title and message taken
 * from the fragment arguments. The view is inflated once and kept; onViewCreated fills it from the
 * arguments each time it is shown.
 */
package com.torneria.freecall.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {

    private int[]  imageResIds = {R.mipmap.ic_welcome_1, R.mipmap.ic_welcome_2, R.mipmap.ic_welcome_3};

    private View   rootView;
    private String title1;
    private String title2;

    /**
     * Requires the title_1, title_2 and position arguments that WelcomeActivity sets; position
     * must be 0 to 2 to index imageResIds.
     */
    private void initView(){
        title1 = (String) getArguments().get("title_1");
        title2 = (String) getArguments().get("title_2");
        int position = (int) getArguments().get("position");

        ImageView imageView = (ImageView) rootView.findViewById(R.id.welcome_image);
        imageView.setImageResource(imageResIds[position]);

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_welcome_title);
        tvTitle.setText(title1);
        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_welcome_message);
        tvContent.setText(title2);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept rootView is detached from its old parent before being returned, since a view that
        // has a parent cannot be added to another container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_pager, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


}
