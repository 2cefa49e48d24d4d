/*
 * Tests the community tab, posting, a note's comments and the user's own notes against the fake
 * server's posts and comments tables. `community()` opens the main activity on the community tab
 * and stores it in `main`. It waits for a seeded note and drains the intents queued during
 * start-up. `post()` and `comment()` look rows up by id and return null once a row is gone, which
 * is how deletions are detected. The app's requests run asynchronously, so each server-side change
 * is polled with `waitUntil` before it is asserted. Screens such as `PostNoteActivity` are built
 * by hand from the intent the click queued.
 */
package com.caldato.creditmanager.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.activity.LoginActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.MyNoteActivity;
import com.caldato.creditmanager.activity.NoteDetailsActivity;
import com.caldato.creditmanager.activity.PostNoteActivity;
import com.caldato.creditmanager.activity.UserInfoEditActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.caldato.creditmanager.Views.row;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the community tab's notes, posting with pictures, a note's comments, and my notes. */
@Config(qualifiers = "w360dp-h2000dp")
public class CommunityJobTest extends AppTest {

    /**
     * Texts of two seeded notes. Opening `OTHERS_NOTE` carries note id 801, and liking `MY_NOTE`
     * changes post 802.
     */
    private static final String OTHERS_NOTE = "今天的房贷利率又降了，大家手上客户多吗？";
    private static final String MY_NOTE = "分享一个征信查询的小技巧";

    /**
     * Set by `community()` and by the my-notes test, and replaced on each call, so it always
     * refers to the most recently built main activity.
     */
    private MainActivity main;

    /**
     * The wait for `OTHERS_NOTE` confirms that the first page of notes has loaded from the server.
     */
    private View community() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_main_community).performClick();
        View screen = main.getWindow().getDecorView();
        waitUntil(() -> withText(screen, OTHERS_NOTE) != null);
        // Empties the start queue so later checks see only what the test's own clicks started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home tab started on its own (a permission request) is not the user's doing
        }
        return screen;
    }

    /**
     * Scans the posts table linearly for a matching id. It returns null when no row matches, for
     * example after a delete.
     */
    private JsonObject post(String id) {
        for (JsonElement p : server.table("posts")) {
            if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsNotesWithPicturesLikesUnlikesAndDeletesOwnNote() throws Exception {
        Session.logIn(server, "13800000001");
        View screen = community();

        View others = row(screen, OTHERS_NOTE);
        // The other user's note has one picture in its grid and shows a comment preview under it.
        assertEquals(View.VISIBLE, others.findViewById(R.id.nine_grid_images).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) others.findViewById(R.id.nine_grid_images)).getChildCount());
        assertEquals("有机会合作", ((TextView) others.findViewById(R.id.tv_content2)).getText().toString());

        // Tapping the like area toggles: note 801 drops to no likes, so the logged-in user had
        // liked it, while the user's own note 802 goes from none to one.
        others.findViewById(R.id.ll_zan).performClick();
        View mine = row(screen, MY_NOTE);
        mine.findViewById(R.id.ll_zan).performClick();
        // Both like requests are asynchronous, so the test waits until the server rows show both
        // changes before checking the counts on screen.
        waitUntil(() -> post("801").getAsJsonArray("likedBy").size() == 0 && post("802").getAsJsonArray("likedBy").size() == 1);
        assertEquals("0", ((TextView) others.findViewById(R.id.tv_zan_count)).getText().toString());
        assertEquals(0, post("801").getAsJsonArray("likedBy").size());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_zan_count)).getText().toString());
        // The like is stored under user id "1", which is the id for the logged-in phone number.
        assertEquals("1", post("802").getAsJsonArray("likedBy").get(0).getAsString());

        // The more-or-delete button on the user's own note opens a popup list with two entries,
        // and the second is delete. `performItemClick` picks position 1 without needing a row
        // view.
        mine.findViewById(R.id.ll_more_or_delete).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = menu.getContentView().findViewById(R.id.lv_select);
        assertEquals(2, options.getAdapter().getCount());
        assertEquals("删除", options.getAdapter().getItem(1));
        options.performItemClick(null, 1, 1);
        // The note must leave both the server table and the screen, while the other note stays.
        waitUntil(() -> post("802") == null && withText(screen, MY_NOTE) == null);
        assertNotNull(withText(screen, OTHERS_NOTE));
    }

    @Test
    public void postsTextWithPictureFromPicker() throws Exception {
        Session.logIn(server, "13800000001");
        View screen = community();
        main.findViewById(R.id.ll_post).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostNoteActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only queues the start, so the post screen is built from the queued intent.
        PostNoteActivity post = Robolectric.buildActivity(PostNoteActivity.class, next).setup().get();

        androidx.recyclerview.widget.RecyclerView images = post.findViewById(R.id.rv_images);
        // The first tile in the image list opens the pick-or-shoot dialog. Picking starts the
        // image picker for a result.
        images.getChildAt(0).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.dialog_image_select_pick_tv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());

        // A real 40 by 30 PNG is written to the cache directory, so the post has an existing file
        // to upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Delivers the picker's result with the picked item list, as the picker library does. The
        // list then holds two entries: the picked picture and the tile tapped above.
        shadowOf(post).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals(2, images.getAdapter().getItemCount());

        ((TextView) post.findViewById(R.id.et_input_content)).setText("周末有空的同行一起交流");
        post.findViewById(R.id.tv_more).performClick();
        // Sending finishes the post screen once the request completes.
        waitUntil(post::isFinishing);

        // The new post is read from index 0 of the posts table.
        JsonObject sent = server.table("posts").get(0).getAsJsonObject();
        assertEquals("周末有空的同行一起交流", sent.get("textContent").getAsString());
        assertEquals("1000", sent.get("groupId").getAsString());
        // `imgUrls` must name a file the server stored as an upload.
        assertNotNull(server.upload(sent.get("imgUrls").getAsString()));
        waitUntil(() -> withText(screen, "周末有空的同行一起交流") != null);
        View shown = row(screen, "周末有空的同行一起交流");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.nine_grid_images).getVisibility());
    }

    @Test
    public void postsTextOnlyNoteShownInListAndMyNotes() throws Exception {
        Session.logIn(server, "13800000001");
        View screen = community();
        main.findViewById(R.id.ll_post).performClick();
        PostNoteActivity post = Robolectric.buildActivity(PostNoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) post.findViewById(R.id.et_input_content)).setText("只有文字的圈贴");
        post.findViewById(R.id.tv_more).performClick();
        waitUntil(post::isFinishing);

        JsonObject sent = server.table("posts").get(0).getAsJsonObject();
        assertEquals("只有文字的圈贴", sent.get("textContent").getAsString());
        // With no picture, `imgUrls` is stored as an empty string.
        assertEquals("", sent.get("imgUrls").getAsString());
        waitUntil(() -> withText(screen, "只有文字的圈贴") != null);
        // The new note must also appear on the my-notes screen, which loads its own list from the
        // server.
        MyNoteActivity mine = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        waitUntil(() -> withText(mine.getWindow().getDecorView(), "只有文字的圈贴") != null);
    }

    @Test
    public void postingNeedsLoginThenNickname() throws Exception {
        // While logged out, the post button goes to login.
        Session.logOut();
        community();
        main.findViewById(R.id.ll_post).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.finish();

        // The second account gets a dialog instead of the post screen, and nothing is started. The
        // dialog's OK opens the profile editor and closes the dialog.
        Session.logIn(server, "13800000003");
        community();
        main.findViewById(R.id.ll_post).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog nickname = ShadowDialog.getLatestDialog();
        assertTrue(nickname.isShowing());
        nickname.findViewById(R.id.tv_ok).performClick();
        assertEquals(UserInfoEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(nickname.isShowing());
    }

    @Test
    public void noteDetailsShowsCommentsTakesCommentLikesAndDeletesOwnComment() throws Exception {
        Session.logIn(server, "13800000001");
        View screen = community();
        // Tapping a note's row opens its details with the note id as an extra.
        row(screen, OTHERS_NOTE).findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("801", next.getStringExtra("noteId"));
        NoteDetailsActivity details = Robolectric.buildActivity(NoteDetailsActivity.class, next).setup().get();
        View page = details.getWindow().getDecorView();
        // Each comment line shows the commenter's name after an at sign, followed by the text. The
        // wait covers both the comment list and the note's own text.
        waitUntil(() -> withText(page, "@李主管深圳这边还可以") != null && withText(page, OTHERS_NOTE) != null);
        assertNotNull(withText(page, "@张经理有机会合作"));
        assertEquals("2", ((TextView) details.findViewById(R.id.tv_discuss_count)).getText().toString());

        ((TextView) details.findViewById(R.id.et_send_content)).setText("我这边也有客户");
        details.findViewById(R.id.btn_send).performClick();
        // The new comment appears with the commenter's name in front, a toast confirms it, and the
        // count goes from 2 to 3.
        waitUntil(() -> withText(page, "@李主管我这边也有客户") != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) details.findViewById(R.id.tv_discuss_count)).getText().toString());
        JsonObject comment = server.table("comments").get(0).getAsJsonObject();
        assertEquals("我这边也有客户", comment.get("textContent").getAsString());
        // A comment made without choosing a reply target is stored with an empty
        // `fatherCommentId`.
        assertEquals("", comment.get("fatherCommentId").getAsString());

        View own = row(page, "@李主管深圳这边还可以");
        own.findViewById(R.id.ll_discuss_zan).performClick();
        // The like count on screen changes at once, before the server confirms. The server's
        // `likedBy` for comment 901 is polled afterwards.
        assertEquals("1", ((TextView) own.findViewById(R.id.tv_discuss_count)).getText().toString());
        waitUntil(() -> comment("901").getAsJsonArray("likedBy").toString().contains("\"1\""));

        // Tapping the user's own comment offers delete and hides the mute action. Deleting removes
        // the comment from the server and the screen.
        own.performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, actions.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, actions.findViewById(R.id.tv_shut_up).getVisibility());
        actions.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> comment("901") == null && withText(page, "@李主管深圳这边还可以") == null);
    }

    @Test
    public void emptyCommentIsRefusedAndReplyIconAnswersThatComment() throws Exception {
        Session.logIn(server, "13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoteDetailsActivity.class).putExtra("noteId", "801");
        NoteDetailsActivity details = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        waitUntil(() -> withText(details.getWindow().getDecorView(), "@张经理有机会合作") != null);
        int before = server.table("comments").size();
        // An empty send is refused with a toast and adds no row to the comments table.
        details.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("评论的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("comments").size());

        View others = row(details.getWindow().getDecorView(), "@张经理有机会合作");
        // The reply icon on another user's comment hides delete. Choosing reply puts that
        // commenter's name in the input hint.
        others.findViewById(R.id.iv_discuss).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, actions.findViewById(R.id.tv_delete).getVisibility());
        actions.findViewById(R.id.tv_reply).performClick();
        TextView input = details.findViewById(R.id.et_send_content);
        assertEquals("回复：@李主管", input.getHint().toString());
        input.setText("好的");
        details.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> server.table("comments").size() == before + 1);
        JsonObject reply = server.table("comments").get(0).getAsJsonObject();
        assertEquals("好的", reply.get("textContent").getAsString());
        // The reply is stored with the answered comment's id as `fatherCommentId`.
        assertEquals("902", reply.get("fatherCommentId").getAsString());
    }

    @Test
    public void closingACommentsActionsLeavesTheNextCommentOnThePost() throws Exception {
        Session.logIn(server, "13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoteDetailsActivity.class).putExtra("noteId", "801");
        NoteDetailsActivity details = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        waitUntil(() -> withText(details.getWindow().getDecorView(), "@张经理有机会合作") != null);
        int before = server.table("comments").size();

        row(details.getWindow().getDecorView(), "@张经理有机会合作").findViewById(R.id.iv_discuss).performClick();
        // Cancelling the actions dialog without choosing reply must leave the next comment
        // top-level, with an empty `fatherCommentId`.
        ShadowDialog.getLatestDialog().cancel();
        ((TextView) details.findViewById(R.id.et_send_content)).setText("收到");
        details.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> server.table("comments").size() == before + 1);
        JsonObject comment = server.table("comments").get(0).getAsJsonObject();
        assertEquals("收到", comment.get("textContent").getAsString());
        assertEquals("", comment.get("fatherCommentId").getAsString());
    }

    @Test
    public void myNotesListsMyNotesAndCommentsWithCounts() throws Exception {
        Session.logIn(server, "13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // My notes is reached from the me tab, so the test builds a fresh main activity instead of
        // calling `community()`.
        main.findViewById(R.id.rb_main_me).performClick();
        settle();
        main.findViewById(R.id.rl_my_note).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyNoteActivity.class.getName(), next.getComponent().getClassName());
        MyNoteActivity mine = Robolectric.buildActivity(MyNoteActivity.class, next).setup().get();
        View page = mine.getWindow().getDecorView();
        // The wait covers the user's notes, the comment tab label and a comment line. The comment
        // line is matched by its start, because more text follows the name and comment.
        waitUntil(() -> withText(page, MY_NOTE) != null && withText(page, "我的评论1") != null
                && texts(page).stream().anyMatch(t -> t.startsWith("@李主管:深圳这边还可以")));
        assertNotNull(withText(page, "我的圈贴1"));
        assertNotNull(withText(page, "我的评论1"));
        assertNotNull(withText(page, MY_NOTE));
        assertTrue(texts(page).stream().anyMatch(t -> t.startsWith("@李主管:深圳这边还可以")));
        // A note the user commented on, written by someone else, is listed as well.
        assertNotNull(withText(page, OTHERS_NOTE));
    }

    /**
     * Same lookup as `post()`, over the comments table.
     */
    private JsonObject comment(String id) {
        for (JsonElement c : server.table("comments")) {
            if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }
}
