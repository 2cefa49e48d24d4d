/*
 * Follows the news from the marketing tab's hot-news row into CreditInfoActivity, with one page
 * per news type. An article opens in NoteDetailsWebActivity's web view, and the share dialog
 * raises the article's forward count on the server. A second test finds an article through
 * CreditInfoSearchActivity. Two titles that each belong to one type, RATES and REPORT, are used to
 * tell the pages and search results apart, with shows() matching part of a text and forwards()
 * reading the count from the server's news table.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Home;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.fragment.ExpandBusinessFragment;
import com.caldato.creditmanager.fragment.InfoPagerFragment;
import com.google.gson.JsonElement;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.caldato.creditmanager.Views.row;
import static com.caldato.creditmanager.Views.tap;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: credit news by type, the search, and an article in the web view with its share. */
@Config(qualifiers = "w360dp-h2000dp")
public class NewsJobTest extends AppTest {

    /**
     * RATES belongs only to the industry type and REPORT only to the credit-knowledge type, so
     * each title marks which page or result list is showing.
     */
    private static final String RATES = "五月贷款市场报价利率公布";
    private static final String REPORT = "个人征信报告怎么看";

    /**
     * Returns true when any text gathered from the view contains part, so the titles still match
     * inside longer row texts such as "行业动态 | " plus the title.
     */
    private static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the forward count of the news row with this id as a string, or null when no row has
     * that id.
     */
    private static String forwards(String id) {
        for (JsonElement n : server.table("news")) {
            if (id.equals(n.getAsJsonObject().get("id").getAsString())) {
                return n.getAsJsonObject().get("forward").getAsString();
            }
        }
        return null;
    }

    @Test
    public void newsByTypeOpensTheArticleInTheWebViewAndSharesIt() throws Exception {
        Session.logIn(server, "13800000001");
        MainActivity main = Home.tab(R.id.rb_main_post_order);
        // If several ExpandBusinessFragment instances are present, the last one in the list wins;
        // the copy below is never reassigned so the lambdas can capture it.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpandBusinessFragment) {
                tab = f.getView();
            }
        }
        View marketing = tab;
        waitUntil(() -> withText(marketing, "征信知识 | " + REPORT) != null);
        row(marketing, "征信知识 | " + REPORT).findViewById(R.id.rl_more).performClick();
        CreditInfoActivity news = Home.next(main, CreditInfoActivity.class);
        List<View> pages = new ArrayList<>();
        // The list is cleared on every poll so views are never counted twice; the wait ends when
        // exactly two InfoPagerFragment pages each show more than two texts, which means both type
        // pages have loaded items.
        waitUntil(() -> {
            pages.clear();
            for (Fragment f : news.getSupportFragmentManager().getFragments()) {
                if (f instanceof InfoPagerFragment && f.getView() != null && texts(f.getView()).size() > 2) {
                    pages.add(f.getView());
                }
            }
            return pages.size() == 2;
        });
        View types = news.getWindow().getDecorView();
        for (String type : new String[]{"行业动态", "征信知识", "全部"}) {
            assertNotNull(type, withText(types, type));
        }
        // The two pages can appear in either order, so the industry page is the one showing RATES
        // and the other is taken as the credit page.
        View industry = shows(pages.get(0), RATES) ? pages.get(0) : pages.get(1);
        View credit = industry == pages.get(0) ? pages.get(1) : pages.get(0);
        assertTrue(shows(industry, RATES) && !shows(industry, REPORT));
        assertTrue(shows(credit, REPORT) && !shows(credit, RATES));

        row(industry, "行业动态 | " + RATES).findViewById(R.id.rl_item_one).performClick();
        NoteDetailsWebActivity article = Home.next(news, NoteDetailsWebActivity.class);
        WebView web = article.findViewById(R.id.web_view);
        // The article's address ends with its id, 1001, and the web view loads it asynchronously.
        String page = server.baseUrl() + "/creditUnion/newsPage?id=1001";
        waitUntil(() -> page.equals(web.getUrl()));

        article.findViewById(R.id.ll_more).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // On the server the count goes from 13 after the first opening of the dialog to 14 at the
        // end, even though neither share succeeds.
        waitUntil(() -> "13".equals(forwards("1001")));
        // This target has no installed package, so only the not-installed toast appears.
        tap(share.getWindow().getDecorView(), "微信");
        assertEquals("您未安装微信，请安装！", ShadowToast.getTextOfLatestToast());

        // The dialog is opened again before the package is installed, and the tap then tries a
        // share that ends in the failure toast.
        article.findViewById(R.id.ll_more).performClick();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        settle();
        assertEquals("失败分享服务不可用", ShadowToast.getTextOfLatestToast());
        assertEquals("14", forwards("1001"));
    }

    @Test
    public void searchFindsNewsByAWordAndOpensIt() throws Exception {
        Session.logIn(server, "13800000001");
        CreditInfoActivity news = Robolectric.buildActivity(CreditInfoActivity.class).setup().get();
        // iv_more on the news screen opens the search screen, and the test waits for a hot term as
        // the sign that it has loaded.
        CreditInfoSearchActivity search = Home.open(news, R.id.iv_more, CreditInfoSearchActivity.class);
        View screen = search.getWindow().getDecorView();
        waitUntil(() -> withText(screen, "贷款利率") != null);

        // An empty box is refused with a toast before any search runs.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词进行搜索", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("征信");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> shows(screen, REPORT));
        // Searching "征信" lists the credit-knowledge article and not the industry one, and tapping
        // it loads the page for id 1002.
        assertTrue(!shows(screen, RATES));
        row(screen, "征信知识 | " + REPORT).findViewById(R.id.rl_item_one).performClick();
        NoteDetailsWebActivity article = Home.next(search, NoteDetailsWebActivity.class);
        WebView web = article.findViewById(R.id.web_view);
        waitUntil(() -> (server.baseUrl() + "/creditUnion/newsPage?id=1002").equals(web.getUrl()));
    }
}
