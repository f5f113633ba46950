/*
 * Inflates the data search layout on the first onCreateView and returns the same cached view on
 * every later call, so the layout is built once per fragment instance.
 */
package com.school.bicycle.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseFragment;

public class SearchBikeForData extends BaseFragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.fragment_searchbikefordata, container, false);
            init();
        }
        return view;
    }

    private void init() {
    }
}
