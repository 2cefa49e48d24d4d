/*
 * Shows the user's own comments in pages: load-more requests the next page, and pull-to-refresh is
 * turned off. The first request goes out from onCreateView through initData. Based on the
 * listCurrentPage field, parseInterData either builds the list on page 1 (layout manager, 10dp
 * gray divider, new adapter) or appends on later pages. A DeleteDiscussEvent received on the main
 * thread resets that field to 1 and fetches again.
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
import com.caldato.creditmanager.adapter.MyDiscussAdapter;
import com.caldato.creditmanager.bean.MyDiscussBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.DeleteDiscussEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
我的圈子---评论列表
 */
public class MyNoteDiscussFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyDiscussAdapter myDiscussAdapter;
    private RequestInter inter;
    /**
     * Raised only by load-more and reset to 1 only by deleteDiscuss. parseInterData reads it to
     * choose between rebuilding and appending.
     */
    private int listCurrentPage = 1;
    private LinearLayout ll_empty;//数据为空的时候显示布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_note_discuss, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ll_empty = view.findViewById(R.id.ll_empty);
        initData();

        // Refresh is off, so page 1 is fetched only by initData and deleteDiscuss.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            getMyDiscussData(""+listCurrentPage);
        });

        return view;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
       getMyDiscussData(""+listCurrentPage);
    }

    /**
     * Sends the page number as a string. The parameter hides the int field of the same name, and
     * the field is what parseInterData consults.
     */
    private void getMyDiscussData(String listCurrentPage) {
        String url = Constants.XINDAIKE_COMMUNITY+"getPageCommentMyself";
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
                // The load-more animation is stopped in both callbacks, before parsing on the
                // success path.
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
     * For instance, with the field at 2, items in the reply are appended and the adapter is told
     * its whole data set changed, and an empty page shows a "no more data" toast. A false success
     * flag does nothing. With the field at 1, an empty reply swaps the list for ll_empty.
     */
    private void parseInterData(String data) {
        Gson gson = new Gson();
        MyDiscussBean myDiscussBean = gson.fromJson(data, MyDiscussBean.class);
        boolean success = myDiscussBean.isSuccess();
        if(success){
            List<MyDiscussBean.DataBean.PageDateBean.ListBean> list = myDiscussBean.getData().getPageDate().getList();
            if(list!=null&&list.size()>0){
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if(listCurrentPage==1){
                    // Without an attached activity the page-1 setup is skipped, and the previous
                    // adapter stays in place.
                    if(getActivity()!=null){
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The divider is added only once, so repeated page-1 loads after deletions
                        // do not add extra gaps.
                        if(recyclerView.getItemDecorationCount()==0){
                            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),0,DensityUtils.dp2px(getActivity(),10),getActivity().getResources().getColor(R.color.application_theme_bg_gray)));
                        }
                        myDiscussAdapter = new MyDiscussAdapter(R.layout.my_discuss_item, list, getActivity());
                        recyclerView.setAdapter(myDiscussAdapter);
                    }
                }else {
                    myDiscussAdapter.addData(list);
                    myDiscussAdapter.notifyDataSetChanged();
                }
            }else{
                if(listCurrentPage>1){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadMore();
                }else{
                    ll_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Any non-null deletion event fetches page 1 again, and the adapter is replaced with the fresh
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDiscuss(DeleteDiscussEvent event){
        if(event!=null){
            listCurrentPage = 1;
            getMyDiscussData(""+listCurrentPage);
        }
    }
}
