package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SquareDetailsActivityTest extends AppTestBase {

    @Test
    public void explore() {
        String t = server.login(loggedIn(newMobile()));
        int id = release(t, "我的回忆", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareDetailsActivity.class);
        intent.putExtra("id", id);
        SquareDetailsActivity d = start(SquareDetailsActivity.class, intent);
        System.out.println("XX " + texts(d.getWindow().getDecorView()).replaceAll("\n+", "|"));
        ShadowLog.clear();
        click(d.findViewById(R.id.icon_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("XX " + texts(dialog.getWindow().getDecorView()).replaceAll("\n+", "|"));
        click(withText(dialog.getWindow().getDecorView(), "分享到好友"));
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) System.out.println("XXL " + l.tag + " " + l.msg);
    }
}
