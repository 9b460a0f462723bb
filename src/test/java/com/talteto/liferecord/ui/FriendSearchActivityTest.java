/*
 * Drives the friend search screen against the test server. Each test logs in and joins friends
 * through the server, then types a keyword, fires the keyboard's search action and reads the
 * result list's text. One test follows a hit to the friend's details. The other checks the toast
 * for an empty keyword and the empty view when nothing matches.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FriendSearchActivityTest extends AppTestBase {

    /**
     * The search is triggered by the editor's IME_ACTION_SEARCH, not by a button. settle() runs
     * afterwards so the list holds the results before the caller reads it.
     */
    private static void search(FriendSearchActivity screen, String keyword) {
        EditText edit = screen.findViewById(R.id.edit_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchingFindsMatchingFriendsAndOpensOne() {
        String token = server.login(loggedIn(newMobile()));
        // Only 阿明 contains the keyword 阿, so the list must hold exactly one row, which texts
        // renders as "阿明\n".
        for (String name : new String[]{"阿明", "小红"}) {
            server.call(token, "/api/friends/join", "id", "" + server.createUser(newMobile(), "123456", name), "type", "1");
        }
        click(start(FollowActivity.class).findViewById(R.id.sp_search));
        FriendSearchActivity search = next(FriendSearchActivity.class);
        search(search, "阿");
        RecyclerView list = search.findViewById(R.id.recycle);
        assertEquals("阿明\n", texts(list));
        click(list.getChildAt(0));
        FriendDetailsActivity details = next(FriendDetailsActivity.class);
        assertEquals("阿明", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchShowsTheEmptyView() {
        String token = server.login(loggedIn(newMobile()));
        server.call(token, "/api/friends/join", "id", "" + server.createUser(newMobile(), "123456", "阿明"), "type", "1");
        FriendSearchActivity search = start(FriendSearchActivity.class);
        search(search, "");
        assertEquals("请输入有效数据", ShadowToast.getTextOfLatestToast());
        search(search, "阿");
        // The earlier search for 阿 fills the list, so this one checks that a miss replaces those
        // rows with the empty view.
        search(search, "老王");
        String shown = texts(search.findViewById(R.id.recycle));
        assertTrue(shown.contains("暂无数据"));
        assertFalse(shown.contains("阿明"));
    }
}
