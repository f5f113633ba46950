/*
 * Inflates the card search layout on the first onCreateView and returns that cached view on every
 * later call, so the layout is built once per fragment instance.
 */
package com.school.bicycle.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.ui.base.BaseFragment;

import java.util.List;

public class SearchBikeForCard extends BaseFragment {
    /**
     * Named to match SearchBikeForCard$$ViewInjector, which assigns both by direct field access,
     * so they stay package-private.
     */
    EditText etSearchcard;
    RecyclerView rvCardsearch;
    private View view;
    private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> newtypeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_searchbikeforcard, container, false);
            init();
        }

        return view;
    }

    private void init() {

    }


}
