/*
 * Drives NewsHistoryDaoHelper directly. Four rows are saved, but only the two with both a title
 * and a non-empty link are expected back, in save order. Deleting the first by its generated id
 * leaves the second, and deleteAll leaves nothing.
 */
package com.pelvovan.fzbnews.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.lib_common.db.bean.NewsHistoryBean;
import com.core.lib_common.db.dao.NewsHistoryDaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The reading history table: what the detail page saves, the history page lists and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ReadingHistoryTest {

    private static NewsHistoryBean news(String title, String link) {
        NewsHistoryBean bean = new NewsHistoryBean();
        bean.setTitle(title);
        bean.setLink(link);
        bean.setSaveDate(System.currentTimeMillis());
        return bean;
    }

    @Test
    public void savedNewsIsListedAndDeleted() {
        NewsHistoryDaoHelper history = new NewsHistoryDaoHelper();
        // The table keeps rows between runs, so it is emptied first to make the counts below
        // exact.
        history.deleteAll();
        history.saveNews(news("First", "https://news.example/json/article/1001.json"));
        history.saveNews(news("Second", "https://news.example/json/article/1002.json"));
        history.saveNews(news("No link", ""));
        history.saveNews(news(null, "https://news.example/json/article/1003.json"));

        List<NewsHistoryBean> all = history.loadAll();
        assertEquals(2, all.size());
        assertEquals("First", all.get(0).getTitle());

        // Deletes by the id that saving assigned; the one remaining row must then be the second
        // save.
        history.deleteByKeyInTx(all.get(0).getId());
        all = history.loadAll();
        assertEquals(1, all.size());
        assertEquals("Second", all.get(0).getTitle());

        history.deleteAll();
        assertTrue(history.loadAll().isEmpty());
    }
}
