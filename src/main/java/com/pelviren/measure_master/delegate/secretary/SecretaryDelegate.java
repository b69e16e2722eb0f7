/*
 * Runs a chat-style help screen: a scrolling column of bubble views that the user builds by
 * picking menu options, with each bubble recorded as a SaveBean and persisted under
 * "secretary_save" so the conversation is rebuilt on the next visit. On bind, initView replays the
 * saved history into llContainer, while two GET requests fill in the contact details and the
 * help-book list. The listeners append the user's choice at once and append the reply after
 * delayTime. Every appended bubble is mirrored in mSaveList and written out through saveList, so
 * the view order and the saved order stay the same.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.SuggestionDelegate;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.secretary.bean.ChatTypeEnum;
import com.pelviren.measure_master.delegate.secretary.bean.HelpBean;
import com.pelviren.measure_master.delegate.secretary.bean.SaveBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.widget.FloatSecretaryView;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretaryDelegate extends BottomItemDelegate {

    @BindView(R.id.rl_secretary)
    RelativeLayout rlSecretary;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * In-memory copy of the persisted history, in display order; each append to llContainer made
     * by a listener is paired with an add here followed by saveList.
     */
    List<SaveBean> mSaveList = new ArrayList<>();

    /**
     * Static and shared by every instance; it sets the 200 ms pause before each reply bubble and
     * before the initial scroll to the bottom.
     */
    public static long delayTime = 200L;
    /**
     * Placeholder contact values that stay in use until getWechat's response replaces them.
     */
    private String wechat = "00000000000";
    private String phone = "00000000000";

    private UserProfile mUser;
    @Override
    public Object setLayout() {
        return R.layout.delegate_secretary;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: initView runs synchronously and builds restored views before either
        // request returns, so those views first see the placeholder phone and a null bookList.
        mUser = AccountManager.getCurrentUser();

        getWechat();

        initView();
        getBook();
    }

    /**
     * Builds "服务电话为" plus the phone number plus "，可点击复制", reading phone at call time, so a bubble
     * built before getWechat returns shows the placeholder.
     */
    private SpannableStringBuilder getPhoneStr() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append( "服务电话为");
        spannableStringBuilder.append(phone);

        // The span starts at 5 because the prefix is five characters; with an 11-digit phone it
        // colours characters 5 through 15, end 16 exclusive.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(
                        Color.parseColor("#ff2b85e4")),
                5, phone.length() + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append( "，可点击复制");
        return spannableStringBuilder;
    }

    /**
     * 获取书籍列表
     */

    List<HelpBean> bookList;
    /**
     * Loads the help categories once per bind and pushes them into any HelpBookView already in the
     * container; book views created later read the bookList field directly.
     */
    private void getBook() {
        RestClient.builder()
                .url("/api/account/help-types")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Drops the response if the view has been torn down, so llContainer is not
                        // touched after destruction.
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String obj = response.getObj();

                            // The response obj is a JSON array that Gson turns into HelpBean
                            // objects, replacing any earlier list.
                            bookList = GsonUtil.getGson().fromJson(obj, new TypeToken<List<HelpBean>>() {
                            }.getType());

                            // Only direct children of llContainer are checked, so every restored
                            // book bubble gets the loaded list.
                            for (int i = 0; i < llContainer.getChildCount(); i++) {
                                View childAt = llContainer.getChildAt(i);
                                if (childAt instanceof  HelpBookView) {
                                    ((HelpBookView)childAt).setData(bookList);
                                }
                            }

                        } else {
                            // A response marked unsuccessful only shows its message; bookList
                            // keeps its previous value.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取微信号和服务电话
     */

    private void getWechat() {
        RestClient.builder()
                .url("/api/account/wechat-and-phone")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {

                        // Fields are read in order, so if "wechat" parses but "phone" is missing,
                        // wechat is updated while phone keeps its old value; a bad body leaves
                        // both unchanged.
                        if (response.isSuccessful()) {
                            try {
                                String obj = response.getObj();
                                JSONObject jsonObject = new JSONObject(obj);
                                wechat = jsonObject.getString("wechat");
                                phone = jsonObject.getString("phone");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        int[] location = new int[2];
        ivFloat.getLocationOnScreen(location);
    }

    /**
     * Only the back icon is bound; it pops this delegate off the fragment stack.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    private void initView() {
        // Reads back the list saved by saveList; the cast is unchecked, so the stored object must
        // be a List of SaveBean.
        List<SaveBean> list = (List<SaveBean>) AccountUtil.getObject(getContext(), "secretary_save");
        mSaveList.clear();
        if (list != null && list.size() > 0) {
            mSaveList.addAll(list);
        }else{
            // An absent or empty history starts the conversation with a single main menu, which is
            // not saved until a later saveList.
            mSaveList.add(new SaveBean().setType(ChatTypeEnum.MainView));
        }


        // Replays each saved entry as its view without calling saveList, so restoring does not
        // duplicate history.
        for (SaveBean bean : mSaveList) {

            switch (bean.getType()) {
                case MainView:

                    llContainer.addView(new HelpMainView(getContext(), scrollView)
                            .setListener(mainViewlistener));
                    break;
                case GoCall:

                    llContainer.addView(new HelpGoView(getContext(), scrollView, 2,
                            getPhoneStr(),
                            new HelpGoView.OnActionListener() {
                                @Override
                                public void onActionClick(int type) {
                                    getActivity().startActivity(IntentUtils.getDialIntent(phone));
                                }
                            }));
                    break;
                case GoFeed:
                    llContainer.addView(new HelpGoView(getContext(), scrollView, 1, getFeedStr(),
                            new HelpGoView.OnActionListener() {
                                @Override
                                public void onActionClick(int type) {
                                    getSupportDelegate().start(new SuggestionDelegate());
                                }
                            }));
                    break;
                case BookView:

                    // bookList is usually still null here, because getBook has not returned yet;
                    // its loop fills these views in later.
                    llContainer.addView(new HelpBookView(getContext(), scrollView, this, mBookLister).setData(bookList));
                    break;
                case MeView:

                    llContainer.addView(new HelpMeView(getContext(), scrollView).setTitle(bean.getData()));
                    break;
                case GoWechat:
                    llContainer.addView(new HelpAddWxView(getContext(), scrollView, getWxStr(), mWxListener));
                    break;
                case LinkView:
                    llContainer.addView(new HelpLinkView(getContext(), scrollView, bean.getData(), mLinkListener));
                    break;
            }
        }

        // Waits delayTime so the added children are laid out before scrolling to the end; the null
        // check covers a view unbound within that delay.
        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null)
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, delayTime);

        // The draggable float button reopens the main menu at the bottom of the chat and records
        // it, so the menu is also restored next time.
        ivFloat = FloatSecretaryView.addFloatDragView(getActivity(), rlSecretary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llContainer.addView(new HelpMainView(getContext(), scrollView)
                        .setListener(mainViewlistener));

                mSaveList.add(new SaveBean().setType(ChatTypeEnum.MainView));
                saveList();
            }
        });
    }

    ImageView ivFloat;

    /**
     * Copies the current wechat field, placeholder or server value, to the clipboard as plain
     * text.
     */
    private HelpAddWxView.OnActionListener mWxListener = new HelpAddWxView.OnActionListener() {
        @Override
        public void onActionClick() {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", wechat);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("微信号已复制");
        }
    };

    /**
     * The prefix "微信号为" is four characters and the appended literal is twelve, so the span 4 to 16
     * colours exactly that literal.
     */
    private SpannableStringBuilder getWxStr() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append( "微信号为");
        spannableStringBuilder.append("Z00000000000");

        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(
                        Color.parseColor("#ff2b85e4")),
                4, 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append( "，可点击复制");
        return spannableStringBuilder;
    }

    private SpannableStringBuilder getFeedStr() {
        // Plain, unstyled text for the feedback prompt bubble.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请点击这里跳转反馈");
        return spannableStringBuilder;
    }

    /**
     * Handles a main-menu pick: the chosen text is echoed as a user bubble and saved at once, then
     * a reply matching pos is added after the delay.
     */
    HelpMainView.OnActionListener mainViewlistener = new HelpMainView.OnActionListener() {
        @Override
        public void onActionClick(int pos, String msg) {

            llContainer.addView(new HelpMeView(getContext(), scrollView).setTitle(msg));

            if (msg.equals("意见反馈") || msg.equals("拨打官方服务电话")) {

                mSaveList.add(new SaveBean().setType(ChatTypeEnum.MeView).setData(msg));
                saveList();
            }else {

                mSaveList.add(new SaveBean().setType(ChatTypeEnum.MeView).setData(msg));
                saveList();
            }

            // pos 1 gives the feedback link, 2 the call bubble, 3 the WeChat bubble, 4 the book
            // list; any other pos only echoes the text.
            if (pos == 1) {
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llContainer.addView(new HelpGoView(getContext(), scrollView, 1,
                                getFeedStr(),
                                new HelpGoView.OnActionListener() {
                                    @Override
                                    public void onActionClick(int type) {
                                        getSupportDelegate().start(new SuggestionDelegate());
                                    }
                                }));

                        mSaveList.add(new SaveBean().setType(ChatTypeEnum.GoFeed));
                        saveList();
                    }
                }, delayTime);
            } else if (pos == 2) {
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llContainer.addView(new HelpGoView(getContext(), scrollView, 2,
                                getPhoneStr(),
                                new HelpGoView.OnActionListener() {
                                    @Override
                                    public void onActionClick(int type) {
                                        getActivity().startActivity(IntentUtils.getDialIntent(phone));
                                    }
                                }));

                        mSaveList.add(new SaveBean().setType(ChatTypeEnum.GoCall));
                        saveList();
                    }
                }, delayTime);
            } else if (pos == 3) {
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llContainer.addView(new HelpAddWxView(getContext(), scrollView, getWxStr(), mWxListener));

                        mSaveList.add(new SaveBean().setType(ChatTypeEnum.GoWechat));
                        saveList();
                    }
                }, delayTime);
            } else if (pos == 4) {
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llContainer.addView(new HelpBookView(getContext(), scrollView, SecretaryDelegate.this, mBookLister).setData(bookList));

                        mSaveList.add(new SaveBean().setType(ChatTypeEnum.BookView));
                        saveList();
                    }
                }, delayTime);
            }
        }
    };

    /**
     * Opens a link bubble's target in the in-app web delegate titled "帮助中心".
     */
    private HelpLinkView.OnActionListener mLinkListener = new HelpLinkView.OnActionListener() {
        @Override
        public void onActionClick(String link) {
            getSupportDelegate().start(CaveWebDelegate.newInstance(link, "帮助中心"));
        }
    };

    /**
     * Echoes the chosen book's name, then after the delay adds a link bubble for that book's
     * category.
     */
    private HelpBookView.OnActionListener mBookLister = new HelpBookView.OnActionListener() {
        @Override
        public void onActionClick(HelpBean urlBean) {

            llContainer.addView(new HelpMeView(getContext(), scrollView).setTitle(urlBean.getName()));

            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The link is built from the book id alone; for id 7 it ends in "type?id=7".
                    String link = "http://canvas.example/#/type?id=" + urlBean.getId();

                    llContainer.addView(new HelpLinkView(getContext(), scrollView, link, mLinkListener));

                    mSaveList.add(new SaveBean().setType(ChatTypeEnum.LinkView).setData(link));
                    saveList();
                }
            }, delayTime);

            // This save runs before the delayed one, so the name entry is stored ahead of its link
            // entry, matching the display order.
            mSaveList.add(new SaveBean().setType(ChatTypeEnum.MeView).setData(urlBean.getName()));
            saveList();
        }
    };

    // Keeps at most 50 saved chat entries, dropping the oldest one first
    private void saveList() {
        // Drops only the oldest entry per call, which keeps the list capped because each call
        // follows a single add; the whole list is then rewritten to storage.
        if (mSaveList.size() > 50) {
            mSaveList.remove(0);
        }
        AccountUtil.putObject(getContext(), "secretary_save", mSaveList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
