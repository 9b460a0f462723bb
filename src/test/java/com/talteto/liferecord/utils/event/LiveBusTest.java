/*
 * Checks that a LiveBus channel does not replay a value set before an observer subscribed.
 */
package com.talteto.liferecord.utils.event;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveBusTest {

    @Test
    public void onlyValuesSentAfterAnObserverCameReachIt() {
        // setup drives the activity to a started state, so the observer registered with it is
        // active and receives values.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveBus.getInstance().with("wx_pay", Integer.class).setValue(-2);
        List<Integer> seen = new ArrayList<>();
        LiveBus.getInstance().with("wx_pay", Integer.class).observe(screen, seen::add);
        LiveBus.getInstance().with("wx_pay", Integer.class).setValue(0);
        // setValue delivers synchronously, so only the 0 set after observe is recorded and the
        // earlier -2 is not.
        assertEquals(Arrays.asList(0), seen);
    }
}
