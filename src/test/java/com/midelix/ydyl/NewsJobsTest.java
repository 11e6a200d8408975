package com.midelix.ydyl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.activity.BigImageActivity;
import com.midelix.ydyl.activity.ChoosePersonActivity;
import com.midelix.ydyl.activity.FindSercherActvity;
import com.midelix.ydyl.activity.LookBigSlidePicture;
import com.midelix.ydyl.fragment.CultureFragment;
import com.midelix.ydyl.fragment.EnterpriseFragment;
import com.midelix.ydyl.fragment.FinanceFragment;
import com.midelix.ydyl.fragment.FollowFragment;
import com.midelix.ydyl.fragment.GovernmentFragment;
import com.midelix.ydyl.fragment.OverseasFragment;
import com.midelix.ydyl.fragment.RecommendFragment;
import com.midelix.ydyl.tools.ConfigUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static com.midelix.ydyl.JobsHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J11-J18: the Find tab's lists, search, and the article page with its share sheet. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /** Taps row `row` of a list and returns the url of the detail page it opens. */
    private static String open(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return nextIntent(BaseWebViewActivity.class).getStringExtra("loadUrl");
    }

    /** Opens the first recommended article from the Find tab, as a user would, and plays the page's part: its status call. */
    static BaseWebViewActivity article(FragmentActivity main) {
        fragment(main, RecommendFragment.class).getView().<RecyclerView>findViewById(R.id.list_re).getChildAt(1).performClick();
        BaseWebViewActivity web = next(BaseWebViewActivity.class);
        page(web)
                .h5States("{\"code\":200,\"data\":{\"content\":{\"status\":\"1\",\"aid\":\"105\",\"collection_status\":\"2\"}}}", 1);
        return web;
    }

    static BaseWebViewActivity.JSClient page(BaseWebViewActivity web) {
        return (BaseWebViewActivity.JSClient) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    @Test
    public void followTabListsArticlesOfPeopleIFollow() {
        FragmentActivity main = main("13920000000", "10003");
        tab(main, R.id.tabs_middle, 0);
        View follow = fragment(main, FollowFragment.class).getView();
        RecyclerView list = follow.findViewById(R.id.list_fol);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("丝路基金新增投资项目"));
        assertTrue(open(list, 0).contains("news_plus/detail.html?id=103"));
    }

    @Test
    public void recommendTabShowsBannerAndCommendedArticles() {
        View recommend = fragment(main("13920000001"), RecommendFragment.class).getView();
        RecyclerView list = recommend.findViewById(R.id.list_re);
        View banner = recommend.findViewById(R.id.my_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(1)).contains("光伏电站项目顺利并网"));
        ViewPager slides = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(4, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        assertTrue(nextIntent(BaseWebViewActivity.class).getStringExtra("loadUrl").contains("lunbo_plus/detail.html?id="));
        assertTrue(open(list, 1).contains("news_plus/detail.html?id=105"));
    }

    /** Also the tab strip's rule: a tapped tab switches the pager to its page and is marked. */
    @Test
    public void categoryTabsSwitchPagesAndListTheirCategory() {
        FragmentActivity main = main("13920000002");
        ViewPager pager = main.findViewById(R.id.viewpager_middle);
        Object[][] tabs = {{2, GovernmentFragment.class, R.id.list_gover, "中欧班列开行量再创新高"},
                {3, EnterpriseFragment.class, R.id.list_entro, "光伏电站项目顺利并网"},
                {4, CultureFragment.class, R.id.list_cutur, "丝路文化交流年活动启动"},
                {5, FinanceFragment.class, R.id.list_money, "丝路基金新增投资项目"},
                {6, OverseasFragment.class, R.id.list_cutur, "哈萨克斯坦风电项目签约"}};
        for (Object[] t : tabs) {
            tab(main, R.id.tabs_middle, (Integer) t[0]);
            assertEquals(t[0], pager.getCurrentItem());
            TextView strip = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs_middle)).getChildAt(0)).getChildAt((Integer) t[0]);
            assertEquals(0xFFFF0000, strip.getCurrentTextColor());
            @SuppressWarnings("unchecked") View page = fragment(main, (Class<android.support.v4.app.Fragment>) t[1]).getView();
            assertTrue(t[3] + " in " + texts(page), texts(page.findViewById((Integer) t[2])).contains((String) t[3]));
        }
        RecyclerView overseas = fragment(main, OverseasFragment.class).getView().findViewById(R.id.list_cutur);
        assertEquals(1 + 2, overseas.getAdapter().getItemCount());
        assertTrue(open(overseas, 1).contains("news_plus/detail.html?id=111"));
    }

    @Test
    public void searchFindsArticlesAndKeepsHistory() {
        FragmentActivity main = main("13920000003");
        main.findViewById(R.id.ll_search).performClick();
        FindSercherActvity search = next(FindSercherActvity.class);
        EditText keyword = search.findViewById(R.id.find_search_edit_search);
        keyword.setText("光伏");
        search.findViewById(R.id.find_search_gosearch).performClick();
        HostedApp.settle();
        String found = texts(search.findViewById(R.id.find_search_resultlist));
        assertTrue(found, found.contains("光伏电站项目顺利并网"));
        assertFalse(found.contains("中欧班列"));

        FindSercherActvity again = Robolectric.buildActivity(FindSercherActvity.class).setup().get();
        ListView history = again.findViewById(R.id.find_search_listview_history);
        assertTrue(texts(history).contains("[光伏]"));
        history.performItemClick(history.getChildAt(1), 1, 0);
        HostedApp.settle();
        assertTrue(texts(again.findViewById(R.id.find_search_resultlist)).contains("光伏电站项目顺利并网"));
    }

    @Test
    public void articlePageCollectsAndUncollects() {
        BaseWebViewActivity web = article(main("13920000004"));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("id=105&token=" + ConfigUtils.getToken() + "&device=android"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_title_share).getVisibility());
        web.findViewById(R.id.web_title_share).performClick();
        TextView collect = web.shoucang_title;
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        HostedApp.settle();
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", collect.getText().toString());
        assertTrue(ArticleJobsTest.collected().contains("光伏电站项目顺利并网"));
        collect.performClick();
        HostedApp.settle();
        assertEquals("取消收藏", toast());
        assertEquals("收藏", collect.getText().toString());
        assertFalse(ArticleJobsTest.collected().contains("光伏电站项目顺利并网"));
    }

    @Test
    public void shareToWechatOrWeiboSaysTheClientIsMissing() {
        BaseWebViewActivity web = article(main("13920000005"));
        View sheet = web.shoucang_title.getRootView();
        sheet.findViewById(R.id.share_wchat).performClick();
        HostedApp.settle();
        assertEquals("请安装微信客户端", toast());
        sheet.findViewById(R.id.share_wchatcircle).performClick();
        HostedApp.settle();
        assertEquals("请安装微信客户端", toast());
        sheet.findViewById(R.id.share_sina).performClick();
        HostedApp.settle();
        assertEquals("请安装新浪微博客户端", toast());
    }

    @Test
    public void pagePicturesOpenFullScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseWebViewActivity web = article(main("13920000006"));
        String base = HostedApp.server().baseUrl();
        page(web).lookBigPic(base + "img/a105.png");
        BigImageActivity big = next(BigImageActivity.class);
        assertEquals(View.VISIBLE, big.findViewById(R.id.photo_view).getVisibility());
        page(web).SlideBigImg(new String[]{base + "img/a101.png", base + "img/a105.png", base + "img/a103.png"}, 1);
        LookBigSlidePicture slides = next(LookBigSlidePicture.class);
        assertEquals(1, slides.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        assertEquals("2/3", slides.<TextView>findViewById(R.id.visible_count).getText().toString());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        BaseWebViewActivity web = article(main("13920000010"));
        WebView view = web.findViewById(R.id.webview);
        String own = HostedApp.server().baseUrl() + "h5/news_plus/detail.html?id=103";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(own));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/a.html");
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(own));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/a.html", browser.getDataString());
    }

    @Test
    public void shareToAFollowedContactSendsTheLinkAndTheNote() {
        user("13920000003", "10003");
        FragmentActivity main = HostedApp.becomeMember("13920000003");
        View sheet = article(main).shoucang_title.getRootView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.contas_jy).getVisibility());
        sheet.findViewById(R.id.contas_jy).performClick();
        HostedApp.settle();
        ChoosePersonActivity choose = next(ChoosePersonActivity.class);
        ListView people = choose.findViewById(R.id.lv_sortListView);
        assertTrue(texts(people).contains("李华"));
        people.performItemClick(people.getChildAt(0), 0, 0);
        choose.findViewById(R.id.ll_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("看看这篇");
        TIMConversation chat = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10003");
        int before = chat.getLastMsgs(100).size();
        dialog.findViewById(R.id.ok_btn).performClick();
        HostedApp.settle();
        assertEquals(before + 2, chat.getLastMsgs(100).size());
        assertEquals("看看这篇", ((TIMTextElem) chat.getLastMsgs(1).get(0).getElement(0)).getText());
    }
}
