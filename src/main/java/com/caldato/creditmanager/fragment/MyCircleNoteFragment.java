/*
 * Lists the user's own community posts page by page; pull-to-refresh is disabled and load-more
 * fetches the next page. onCreateView starts the first request through initData, and each response
 * reaches parseInterData. On page 1 that method sets up the layout manager, a 10dp gray divider
 * and a new adapter; on later pages it appends. A DeleteNoteEvent received on the main thread
 * restarts from page 1 so the list is reloaded from the server.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.MyNoteAdapter;
import com.caldato.creditmanager.bean.MyNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
我的圈子---帖子列表
 */
public class MyCircleNoteFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyNoteAdapter myNoteAdapter;
    private RequestInter inter;
    /**
     * Only load-more increments it and only deleteNote resets it to 1. parseInterData reads it to
     * choose between rebuilding and appending.
     */
    private int listCurrentPage = 1;
    /**
     * Set from the delete event and otherwise only logged.
     */
    private int position;
    private LinearLayout ll_empty;//数据为空的时候显示布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_circle_note, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ll_empty = view.findViewById(R.id.ll_empty);
        initData();

        // Only load-more is offered; page 1 is loaded by initData and by deleteNote.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            getMyNoteData(""+listCurrentPage);
        });

        return view;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
       getMyNoteData(""+listCurrentPage);
    }

    /**
     * The page arrives as a string parameter that hides the int field of the same name.
     * parseInterData still reads the int field to decide between rebuilding and appending.
     */
    private void getMyNoteData(String listCurrentPage) {
        String url = Constants.XINDAIKE_COMMUNITY+"getPagePostMySelf";
        inter = new RequestInter(getActivity());
        Map<String,String> map = new HashMap<>();
        map.put("listCurrentPage",listCurrentPage);
        inter.getData(url,true,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                // Load-more is finished in both callbacks, before parsing on the success path.
                refreshLayout.finishLoadMore();
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Example: after two load-mores the field is 3, so a non-empty page is appended and the
     * adapter notified, and an empty one shows a "no more data" toast. A false success flag
     * changes nothing. On page 1 an empty list shows ll_empty instead of the list.
     */
    private void parseInterData(String data) {
        Gson gson = new Gson();
        MyNoteBean myNoteBean = gson.fromJson(data, MyNoteBean.class);
        boolean success = myNoteBean.isSuccess();
        if(success){
            List<MyNoteBean.DataBean.PageDateBean.ListBean> list = myNoteBean.getData().getPageDate().getList();
            if(list!=null&&list.size()>0){
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if(listCurrentPage==1){
                    // Page-1 setup is skipped when no activity is attached, since the layout
                    // manager, divider and adapter all need it.
                    if(getActivity()!=null){
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Reloads from deleteNote pass through here again; the count check keeps
                        // dividers from stacking.
                        if(recyclerView.getItemDecorationCount()==0){
                            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, DensityUtils.dp2px(getActivity(),10), getActivity().getResources().getColor(R.color.application_theme_bg_gray)));
                        }
                        myNoteAdapter = new MyNoteAdapter(R.layout.my_note_item, list, getActivity());
                        recyclerView.setAdapter(myNoteAdapter);
                    }
                }else {
                    myNoteAdapter.addData(list);
                    myNoteAdapter.notifyDataSetChanged();
                }
            }else{
                if(listCurrentPage>1){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadMore();
                }else{
                    recyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A deletion event resets to page 1 and fetches again, so the list is rebuilt from a fresh
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteNote(DeleteNoteEvent event){
        if(event!=null){
           position = event.getPosition();
            KLog.e("position-----1-----"+position);
            listCurrentPage = 1;
            getMyNoteData(""+listCurrentPage);
        }
    }
}
