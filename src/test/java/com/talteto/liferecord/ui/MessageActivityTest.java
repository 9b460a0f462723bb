/*
 * A second user follows the logged-in one through the friends join call. The test then opens the
 * message screen from the mine tab and checks that it lists a system welcome message and a push
 * message naming the follower.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertTrue;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;

public class MessageActivityTest extends AppTestBase {

    @Test
    public void listsMyMessagesWithTheirKind() {
        String mobile = loggedIn(newMobile());
        String me = server.call(server.login(mobile), "/api/user/baseInfo").getAsJsonObject("data")
                .getAsJsonObject("user").get("id").getAsString();
        String other = newMobile();
        server.createUser(other, "123456", "小红");
        server.call(server.login(other), "/api/friends/join", "id", me);
        click(mineTab().findViewById(R.id.img_mine_message));
        String shown = texts(next(MessageActivity.class).findViewById(R.id.recycle));
        // The shown text is the assertion message, so a failure prints what the list held.
        assertTrue(shown, shown.contains("系统消息") && shown.contains("欢迎来到人生回忆录"));
        assertTrue(shown, shown.contains("推送消息") && shown.contains("小红 关注了你"));
    }
}
