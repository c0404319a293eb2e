/*
 * Checks ChannelCache's split of channels and its database save. saveChannels puts selected
 * channels into the tab ids in sort-key order and the rest into the more ids, and saveTabChannels
 * returns whether the tab order changed. save2db replaces the rows ChannelDaoHelper holds; the
 * test polls for them because the write lands after the call returns.
 */
package com.pelvovan.fzbnews.lib;

import static com.pelvovan.fzbnews.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.core.lib_common.cache.ChannelCache;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.db.dao.ChannelDaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home channels: selected ones are tabs in sort order, the rest are "more"; both are kept. */
@RunWith(RobolectricTestRunner.class)
public class ChannelCacheTest {

    /**
     * The name is derived from the id, so channels differ only in id, selection and sort key.
     */
    private static NavData channel(long id, boolean selected, int sortKey) {
        NavData nav = new NavData();
        nav.setId(id);
        nav.setName("c" + id);
        nav.setSelected(selected);
        nav.setSortKey(sortKey);
        return nav;
    }

    @Test
    public void channelsSplitIntoSortedTabsAndMores() {
        ChannelCache cache = ChannelCache.get();
        cache.saveChannels(new ArrayList<>(Arrays.asList(
                channel(1, true, 5), channel(2, false, 0), channel(3, true, 2), channel(4, false, 1))));
        // Tabs are 3 (key 2) then 1 (key 5); mores are 2 (key 0) then 4 (key 1).
        assertEquals("3,1", cache.getTabIds());
        assertEquals("2,4", cache.getMoreIds());

        List<NavData> same = cache.getTabChannels();
        // Saving the same order returns false; swapping the two returns true and rewrites the tab
        // ids.
        assertFalse(cache.saveTabChannels(same));
        List<NavData> reordered = Arrays.asList(same.get(1), same.get(0));
        assertTrue(cache.saveTabChannels(reordered));
        assertEquals("1,3", cache.getTabIds());
    }

    @Test
    public void savedChannelsReplaceTheStoredOnesInTheGivenOrder() {
        ChannelDaoHelper dao = new ChannelDaoHelper();
        ChannelCache.save2db(new ArrayList<>(Arrays.asList(channel(7, true, 9), channel(8, true, 3))));
        await(() -> dao.loadAll().size() == 2);
        ChannelCache.save2db(new ArrayList<>(Arrays.asList(channel(9, true, 4), channel(7, false, 1))));
        List<List<NavData>> stored = new ArrayList<>();
        // Keeps every load so the lambda can read the latest; add always returns true, so the
        // condition rests on the size and the second id.
        await(() -> stored.add(dao.loadAll()) && stored.get(stored.size() - 1).size() == 2
                && stored.get(stored.size() - 1).get(1).getId() == 9L);
        List<NavData> last = stored.get(stored.size() - 1);
        // Sort keys become each channel's position in the saved list, 9 at 0 and 7 at 1, whatever
        // keys they came with; loadAll lists 7 first.
        assertEquals(7L, (long) last.get(0).getId());
        assertEquals(1, last.get(0).getSortKey());
        assertEquals(0, last.get(1).getSortKey());
    }
}
