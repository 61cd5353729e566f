package com.lanrorex.manage;

import android.content.Intent;
import android.view.ViewGroup;

import com.lanrorex.manage.biz.home.activity.game.GameAccelerationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class GameAccelerationTest extends AppTestBase {
    /** J18: nothing in the app opens the screen (the home grid has no game entry): explicit Intent from the host. */
    @Test
    public void gameAccelerationScreenShowsItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAccelerationActivity.class);
        GameAccelerationActivity game = Robolectric.buildActivity(GameAccelerationActivity.class, intent).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertSame(game.binding.getRoot(), content.getChildAt(0));
        assertNotNull(game.binding.recycler);
    }
}
