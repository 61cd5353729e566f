/*
 * Checks the two ways into the game acceleration screen. The first is touching the last row of the
 * home Clean tab's grid. The second is the card on a result page once six other features are
 * stored as done in CacheManager. Both paths are followed from the activity that started them.
 */
package com.lanrorex.manage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;
import com.lanrorex.manage.biz.home.activity.game.GameAccelerationActivity;
import com.lanrorex.manage.view.FunButListView;

import org.junit.Test;

import app.cache.CacheManager;
import app.clean.onekey.CleanFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class GameAccelerationTest extends AppTestBase {
    /** J18: the home grid's 游戏加速 opens the screen; so does the result pages' card once the other features are done. */
    @Test
    public void gameAccelerationFromHomeGridAndResultCard() throws Exception {
        HomeActivity home = StartTest.home(startHome());
        // The Clean tab is looked up by its fragment tag, f0.
        CleanFragment clean = (CleanFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView grid = clean.binding.mainButList.binding.recyclerList;
        // The game acceleration row is the last child of the laid-out grid.
        View game = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals("游戏加速", ((TextView) game.findViewById(R.id.tv_type)).getText().toString());
        touch(game.findViewById(R.id.tv_type));
        GameAccelerationActivity screen = follow(home, GameAccelerationActivity.class).get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of the content frame is the binding's root, so the screen's layout is
        // set through its binding.
        assertSame(screen.binding.getRoot(), content.getChildAt(0));
        assertNotNull(screen.binding.recycler);

        // Each of the six other features is stored as done with the value 1L; the result card
        // offering game acceleration depends on all of them.
        for (String done : new String[]{CacheManager.KEY_CLEAR_CACHE, CacheManager.KEY_PHONE_ACCELERATION, CacheManager.KEY_VIRUS_KILLING,
                CacheManager.KEY_BATTERY_PROTECTION, CacheManager.KEY_GREEN_WIFI, CacheManager.KEY_PHONE_COOLING}) {
            CacheManager.getInstance().put(done, 1L);
        }
        // With cooling among the done features, the fourth grid row leads straight to the cooling
        // result page, as the follow below expects.
        touch(grid.getChildAt(3).findViewById(R.id.tv_type));
        PhoneCoolingResultActivity result = follow(home, PhoneCoolingResultActivity.class).get();
        FunButListView card = result.binding.resultCard;
        assertEquals("游戏加速", card.binding.textType.getText().toString());
        tap(card.binding.layoutItem);
        follow(result, GameAccelerationActivity.class);
    }
}
