/*
 * Drives the rating screen from both sides of transfer 401 and accept 501. It checks the judges
 * table and the rated manager's profile. LI rates the accepter from the poster's details, and the
 * rating then shows on the accepter's profile. ZHANG rates from the buyer's details, and the
 * server refuses that rating as a repeat for the deal.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.MaterialRatingBar.MaterialRatingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: rating the other side of a transfer deal; the rating then shows in that manager's profile. */
public class RateJobTest extends TransferJobTest {

    /**
     * In the stored judge, judgerId 2 is LI, who gives the rating, and userId 1 is the accepter
     * who receives it.
     */
    @Test
    public void posterRatesTheAccepterAndTheRatingShowsInTheProfile() throws Exception {
        loginAs(LI);
        MyPostOrderDetailsActivity order = open(MyPostOrderDetailsActivity.class,
                new Intent().putExtra("id", "401").putExtra("table", "fromBuy"));
        shown(order, "张三");
        order.findViewById(R.id.tv_evaluate).performClick();
        EvaluateActivity evaluate = follow(order, EvaluateActivity.class);
        List<String> shown = shown(evaluate, "回复及时");
        assertTrue(shown.contains("张三"));
        assertTrue(shown.contains("专业"));

        ((MaterialRatingBar) evaluate.findViewById(R.id.mrb_star)).setRating(4);
        ViewGroup flags = evaluate.findViewById(R.id.tf_layout);
        // Flag views 0 and 2 are tapped, and the server stores their labels in display order,
        // joined by a comma.
        flags.getChildAt(0).performClick();
        flags.getChildAt(2).performClick();
        ((EditText) evaluate.findViewById(R.id.et_input)).setText("对接顺利，客户资料真实");
        evaluate.findViewById(R.id.tv_apply_evaluate).performClick();

        waitUntil(evaluate::isFinishing);
        JsonObject judge = server.table("judges").get(0).getAsJsonObject();
        assertEquals("1", judge.get("userId").getAsString());
        assertEquals("2", judge.get("judgerId").getAsString());
        assertEquals("专业,回复及时", judge.get("judgeFlags").getAsString());

        ((RecyclerView) order.findViewById(R.id.rv_accepts)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        // Clicking the accepter's row in rv_accepts opened that accepter's profile.
        CreditManagerInfoActivity profile = follow(order, CreditManagerInfoActivity.class);
        List<String> info = shown(profile, "对接顺利，客户资料真实");
        // The 4-star rating shows as "4.0分", and the same flags are joined by two spaces.
        assertTrue(info.contains("4.0分"));
        assertTrue(info.contains("专业  回复及时"));
        assertTrue(info.contains("评价信息(1)"));
    }

    @Test
    public void ratingNeedsStarsFlagsAndTextAndIsTakenOncePerDeal() throws Exception {
        loginAs(ZHANG);
        MyBuyOrderDetailsActivity bought = open(MyBuyOrderDetailsActivity.class, new Intent().putExtra("transferAcceptId", "501"));
        shown(bought, "李四");
        bought.findViewById(R.id.tv_evaluate).performClick();
        EvaluateActivity evaluate = follow(bought, EvaluateActivity.class);
        shown(evaluate, "靠谱");
        int judges = server.table("judges").size();

        // Submit checks stars, then a flag, then the text, each with its own toast, before
        // anything is sent.
        evaluate.findViewById(R.id.tv_apply_evaluate).performClick();
        assertEquals("请选择星级评价", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) evaluate.findViewById(R.id.mrb_star)).setRating(5);
        evaluate.findViewById(R.id.tv_apply_evaluate).performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) evaluate.findViewById(R.id.tf_layout)).getChildAt(1).performClick();
        evaluate.findViewById(R.id.tv_apply_evaluate).performClick();
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.et_input)).setText("再评一次");
        evaluate.findViewById(R.id.tv_apply_evaluate).performClick();

        // With every field valid the server still refuses a second rating for this deal; the
        // screen stays open and no judge row is added.
        waitUntil(() -> "您已评价过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(evaluate.isFinishing());
        assertEquals(judges, server.table("judges").size());
    }
}
