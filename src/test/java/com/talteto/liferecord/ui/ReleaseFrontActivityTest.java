/*
 * Opens the topic list for a third-level category and checks both ways into the editor. Tapping a
 * topic passes its name and the category id, while the add button passes the id with no topic,
 * which leaves the topic field hidden.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReleaseFrontActivityTest extends AppTestBase {

    @Test
    public void listsTheTopicsAndStartsAMemoryWithOrWithoutOne() {
        String token = server.login(loggedIn(newMobile()));
        // Builds 求学, then 中学 under it, then 初一 under that; the editor must receive the innermost
        // id, grade.
        int grade = category(token, category(token, category(token, 0, "求学"), "中学"), "初一");
        Bundle bundle = new Bundle();
        bundle.putInt("id", grade);
        bundle.putString("name", "初一");
        ReleaseFrontActivity front = start(ReleaseFrontActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseFrontActivity.class).putExtras(bundle));
        RecyclerView topics = front.findViewById(R.id.recycle);
        // Three topics are listed, and the second of them is 中学时代.
        assertEquals(3, topics.getAdapter().getItemCount());
        assertTrue(texts(row(topics, 1)).contains("中学时代"));
        click(row(topics, 1));
        ReleaseActivity release = next(ReleaseActivity.class);
        assertEquals(grade, release.getIntent().getExtras().getInt("id"));
        TextView topic = release.findViewById(R.id.edit_topic);
        assertEquals("中学时代", topic.getText().toString());
        assertEquals(View.VISIBLE, topic.getVisibility());
        // The topic list stays open after the first tap, so its add button can be pressed next.
        click(front.findViewById(R.id.img_add));
        release = next(ReleaseActivity.class);
        assertEquals(grade, release.getIntent().getExtras().getInt("id"));
        assertEquals(View.GONE, release.findViewById(R.id.edit_topic).getVisibility());
    }
}
