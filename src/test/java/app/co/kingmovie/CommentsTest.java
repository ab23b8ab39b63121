/*
 * Checks the comment section of the movie screen: nesting by margin, loading more, replying,
 * sending and liking. Checks go through MovieScreenTest's openMovie, received and popup helpers.
 * Title 1 starts with one seed comment and one reply to it. Extra comments are posted straight to
 * the backend's addComment endpoint as another user, so the screen under test makes no requests of
 * its own for them. Sent requests are checked in the received log, and stored results by opening
 * the movie again.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import backend.Backend;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The movie screen's comments: nesting, more pages, replies, sending and votes. */
public class CommentsTest extends MovieScreenTest {

    /**
     * Nesting is read from the right margin; a top-level comment has 0.
     */
    private static int indent(View comment) {
        return ((LinearLayout.LayoutParams) comment.getLayoutParams()).rightMargin;
    }

    /** Another user's comment on title 1, posted to the stand-in as its app would (the test's own call). */
    private void postAs(Backend.User user, String text) throws Exception {
        // The post goes straight over HttpURLConnection, bypassing the app, so only the movie
        // screen's own requests are the app's.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/?type=addComment").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Form-encoded body: the text is URL-encoded, and parent=0 makes it a top-level
            // comment.
            out.write(("id=1&parent=0&salt=" + user.salt + "&text=" + URLEncoder.encode(text, StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code also completes the request; 200 means the backend stored it.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void signedInTheCommentIsPostedAndTheFieldCleared() {
        signIn("09120000011");
        MovieActivity movie = openMovie("1");
        movie.commentInput.setText("Great film");
        movie.sendCommentLayout.performClick();
        // The emptied field signals a successful send; the alpha check then shows the send button
        // was re-enabled.
        waitUntil(() -> movie.commentInput.getText().length() == 0);
        assertEquals("نظر شما ثبت شد", movie.errorText.getText().toString());
        assertEquals(1f, movie.sendCommentLayout.getAlpha(), 0f);
        // Stored: the screen opened again shows it first.
        MovieActivity again = openMovie("1");
        assertEquals("Great film", text(again.commentLayout.getChildAt(0), R.id.text));
        assertEquals("Tester", text(again.commentLayout.getChildAt(0), R.id.name));
    }

    @Test
    public void repliesFollowTheirCommentIndented() {
        MovieActivity movie = openMovie("1");
        View comment = movie.commentLayout.getChildAt(0);
        View reply = movie.commentLayout.getChildAt(1);
        assertEquals("Still the best dream film.", text(comment, R.id.text));
        assertEquals("Agreed!", text(reply, R.id.text));
        assertEquals(0, indent(comment));
        // A reply is indented by 30 dp, converted by KingMovieApp.dp.
        assertEquals(KingMovieApp.dp(30), indent(reply));
    }

    @Test
    public void loadMoreAsksForTwentyMore() throws Exception {
        Backend.User other = new Backend.User();
        other.mobile = "09350000000";
        other.name = "Ali";
        backend.users.add(other);
        // 21 posts plus the seed and its reply make 23 comments in all.
        for (int i = 1; i <= 21; i++) postAs(other, "Comment " + i);
        MovieActivity movie = openMovie("1");
        // The first 20, newest first: the seed comment and the first posted one wait for the next page.
        assertEquals(20, movie.commentLayout.getChildCount());
        assertEquals("Comment 21", text(movie.commentLayout.getChildAt(0), R.id.text));

        movie.loadMoreLayout.performClick();
        // 23 = the first 20 plus Comment 1, the seed comment and its reply; the reply keeps
        // following its parent.
        waitUntil(() -> movie.commentLayout.getChildCount() == 23);
        // The limit sent is the count already shown, 20, used as the offset for the next page.
        assertTrue(received("loadComment").get(0).contains("limit=20"));
        assertEquals("Comment 1", text(movie.commentLayout.getChildAt(20), R.id.text));
        assertEquals("Agreed!", text(movie.commentLayout.getChildAt(22), R.id.text));

        movie.loadMoreLayout.performClick();
        // The second load sends limit=40; nothing is left, so the count stays 23 and only the
        // restored alpha marks the end.
        waitUntil(() -> received("loadComment").size() == 2 && movie.loadMoreLayout.getAlpha() == 1f);
        assertTrue(received("loadComment").get(1).contains("limit=40"));
        assertEquals(23, movie.commentLayout.getChildCount());
    }

    @Test
    public void replyMarksTheParentAndTheFormPostsUnderIt() {
        signIn("09120000012");
        MovieActivity movie = openMovie("1");
        View comment = movie.commentLayout.getChildAt(0);
        comment.findViewById(R.id.lnrReply).performClick();
        // goCommentText is the visible mark that a reply is pending.
        assertTrue(shown(movie.goCommentText));
        // A tap on the mark cancels the reply; a second reply tap marks it again.
        movie.goCommentText.performClick();
        assertFalse(shown(movie.goCommentText));
        // Cancelling resets the parent id to "0", the top-level value.
        assertEquals("0", movie.replyParentId);
        comment.findViewById(R.id.lnrReply).performClick();
        // "1" is the seed comment's id, taken from the row whose reply button was tapped.
        assertEquals("1", movie.replyParentId);

        movie.commentInput.setText("Me too");
        movie.sendCommentLayout.performClick();
        waitUntil(() -> !shown(movie.goCommentText));
        // A successful send clears the reply state, so the next comment is top-level again.
        assertEquals("0", movie.replyParentId);
        assertTrue(received("addComment").get(0).contains("parent=1"));
        MovieActivity again = openMovie("1");
        // Index 2: the new reply follows the seed and its older reply, indented the same.
        View reply = again.commentLayout.getChildAt(2);
        assertEquals("Me too", text(reply, R.id.text));
        assertEquals(KingMovieApp.dp(30), indent(reply));
    }

    @Test
    public void signedOutSendingAsksToLogInAndAnEmptyTextIsRefused() {
        MovieActivity movie = openMovie("1");
        movie.commentInput.setText("Hello");
        movie.sendCommentLayout.performClick();
        // Signed out, sending opens the login popup, and the button is never dimmed, so no request
        // is made.
        assertNotNull(popup(movie).findViewById(R.id.txtLogin));
        assertEquals(1f, movie.sendCommentLayout.getAlpha(), 0f);

        Backend.User user = signIn("09120000013");
        movie.commentInput.setText("");
        movie.sendCommentLayout.performClick();
        waitUntil(() -> movie.errorText.getText().toString().equals("متن نظر را وارد نمایید"));
        List<String> sent = received("addComment");
        // Only the signed-in send reached the backend; the empty text was sent and refused by the
        // server, not in the app.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("salt=" + user.salt));
        // Nothing was stored: the seed comment is still first.
        assertEquals("Still the best dream film.", text(openMovie("1").commentLayout.getChildAt(0), R.id.text));
    }

    @Test
    public void likeAndDislikeUpdateThatCommentsCounts() {
        MovieActivity movie = openMovie("1");
        View comment = movie.commentLayout.getChildAt(0);
        comment.findViewById(R.id.imgLike).performClick();
        waitUntil(() -> popup(movie) != null);
        assertNotNull(popup(movie).findViewById(R.id.txtLogin));
        assertEquals("برای این کار ابتدا وارد حساب کاربری شوید", text(popup(movie), R.id.txtMessage));
        // The signed-out like leaves the count at 3.
        assertEquals("3", text(comment, R.id.txtLike));

        signIn("09120000014");
        comment.findViewById(R.id.imgLike).performClick();
        waitUntil(() -> text(comment, R.id.txtLike).equals("4"));
        assertEquals("0", text(comment, R.id.txtDislike));
        // A dislike from the same user replaces the like.
        comment.findViewById(R.id.imgDislike).performClick();
        waitUntil(() -> text(comment, R.id.txtDislike).equals("1"));
        // The like is undone, so 4 falls back to 3 while dislikes go to 1.
        assertEquals("3", text(comment, R.id.txtLike));
        // The reply's own like count is untouched, so votes change only the tapped comment.
        assertEquals("1", text(movie.commentLayout.getChildAt(1), R.id.txtLike));
    }
}
