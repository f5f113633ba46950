/*
 * Lists cards of one type and opens PrivilDetailActivity for the tapped card. Type and card list
 * travel through the fragment arguments, so a recreated fragment reads both back in onCreateView
 * before init builds the adapter. updateList replaces the list in the field, the arguments and the
 * adapter together, so clicks, which index the field, stay in step with what is shown.
 */
package com.school.bicycle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.ui.activity.PrivilDetailActivity;
import com.school.bicycle.ui.adapter.PrivilAdapter;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.iview.IPowerPrivilView;
import com.school.bicycle.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PowerPrivilFragment extends BaseFragment implements IPowerPrivilView {
    /**
     * Filled by PowerPrivilFragment$$ViewInjector through field access, so it stays
     * package-private.
     */
    RecyclerView rvPrivil;
    private View view;
    private PrivilAdapter privilAdapter;
    private List<CardListBean.XyxMonthlyCardsBean> cardlist = new ArrayList<>();
    private int type;

    /** For the system's recreation; type and cardlist come back from the arguments. */
    public PowerPrivilFragment() {
    }

    /**
     * cardlist is kept as given and indexed directly on item clicks. Both are kept in the
     * arguments as well.
     */
    public PowerPrivilFragment(int type, List<CardListBean.XyxMonthlyCardsBean> cardlist) {
        this.cardlist = cardlist;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        // Copied into an ArrayList so the Bundle receives a Serializable list whatever List type
        // was passed; its elements must be Serializable too.
        arguments.putSerializable("cardlist", new ArrayList<>(cardlist));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is bound again because its fields may have been reset.
        // Injection and init run only the first time, with the lists from the arguments.
        if (view == null) {
            type = getArguments().getInt("type");
            // Reads back the ArrayList stored by the constructor or by the last updateList.
            cardlist = (List<CardListBean.XyxMonthlyCardsBean>) getArguments().getSerializable("cardlist");
            view = inflater.inflate(R.layout.fragment_privil, container, false);
            ButterKnife.inject(this, view);
            DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(PowerPrivilFragment.this)).build().in(PowerPrivilFragment.this);
            init();
        } else {
            ButterKnife.inject(this, view);
        }
        return view;
    }

    /**
     * Needs onCreateView to have run, since privilAdapter is set only in init. The same list goes
     * to the field and the adapter, and a copy to the arguments so a recreated fragment starts
     * with it.
     */
    public void updateList(List<CardListBean.XyxMonthlyCardsBean> cardlist) {
        this.cardlist = cardlist;
        getArguments().putSerializable("cardlist", new ArrayList<>(cardlist));
        privilAdapter.setNewData(this.cardlist);

    }



    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPrivil.setLayoutManager(manager);
        privilAdapter = new PrivilAdapter(cardlist, type);
        rvPrivil.setAdapter(privilAdapter);
        // type 0 gives "B" and every other type "A"; the detail screen receives it as typeBig.
        String typebig=(type==0)?"B":"A";
        privilAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the adapter position, used directly as an index into cardlist, which holds
                // the same list as the adapter.
                LogUtils.i("orderno", "orderno1  " + cardlist.get(i).getOrderNo());
                Intent intent = new Intent();
                intent.setClass(getActivity(), PrivilDetailActivity.class);
                intent.putExtra("itembean", (Serializable) cardlist.get(i));
                intent.putExtra("typeBig", typebig);
                // Started with request code 1009, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent,1009);
            }
        });
    }
}
