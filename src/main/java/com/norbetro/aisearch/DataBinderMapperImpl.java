/*
 * Resolves which data-binding class to build for a given inflated layout, and translates between
 * layout resource ids, root-view tag strings and binding-variable names for the androidx data
 * binding library. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local id from 1 to 39. A switch on that local id then checks the root view's tag and
 * constructs the matching binding implementation. Two nested tables serve the reverse lookups:
 * InnerLayoutIdLookup turns a tag back into a resource id, and InnerBrLookup turns a variable id
 * into its name. collectDependencies lists the mappers of other modules, which handle any layout
 * id this class answers with null.
 */
package com.norbetro.aisearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbetro.aisearch.databinding.ActivityAiConversationBindingImpl;
import com.norbetro.aisearch.databinding.ActivityAiCreateBindingImpl;
import com.norbetro.aisearch.databinding.ActivityAiCreateHistoryBindingImpl;
import com.norbetro.aisearch.databinding.ActivityAiCreateSearchBindingImpl;
import com.norbetro.aisearch.databinding.ActivityAiDocPreviewBindingImpl;
import com.norbetro.aisearch.databinding.ActivityConversationHistoryBindingImpl;
import com.norbetro.aisearch.databinding.ActivityLeadBindingImpl;
import com.norbetro.aisearch.databinding.ActivityLogInfoBindingImpl;
import com.norbetro.aisearch.databinding.ActivityLoginBindingImpl;
import com.norbetro.aisearch.databinding.ActivityMainBindingImpl;
import com.norbetro.aisearch.databinding.DialogAiRecordBindingImpl;
import com.norbetro.aisearch.databinding.DialogCommentBindingImpl;
import com.norbetro.aisearch.databinding.DialogConversationTabBindingImpl;
import com.norbetro.aisearch.databinding.DialogLoadingBindingImpl;
import com.norbetro.aisearch.databinding.DialogMessageBindingImpl;
import com.norbetro.aisearch.databinding.FragmentAiCreateListBindingImpl;
import com.norbetro.aisearch.databinding.FragmentAiRoleListBindingImpl;
import com.norbetro.aisearch.databinding.FragmentAiSearchBindingImpl;
import com.norbetro.aisearch.databinding.FragmentAidocBindingImpl;
import com.norbetro.aisearch.databinding.FragmentConversationBindingImpl;
import com.norbetro.aisearch.databinding.FragmentHomeBindingImpl;
import com.norbetro.aisearch.databinding.FragmentMineBindingImpl;
import com.norbetro.aisearch.databinding.FragmentVipBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiCreateBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiCreateHistoryBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiCreateSelectBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiDocBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiRoleBindingImpl;
import com.norbetro.aisearch.databinding.ItemAiSearchChatBindingImpl;
import com.norbetro.aisearch.databinding.ItemAicreateCategoryBindingImpl;
import com.norbetro.aisearch.databinding.ItemChatFootBindingImpl;
import com.norbetro.aisearch.databinding.ItemChatHeadBindingImpl;
import com.norbetro.aisearch.databinding.ItemConversationBindingImpl;
import com.norbetro.aisearch.databinding.ItemConversationChatBindingImpl;
import com.norbetro.aisearch.databinding.ItemConversationHistoryBindingImpl;
import com.norbetro.aisearch.databinding.ItemConversationTabBindingImpl;
import com.norbetro.aisearch.databinding.ItemGoodBindingImpl;
import com.norbetro.aisearch.databinding.ItemLogInfoBindingImpl;
import com.norbetro.aisearch.databinding.LayoutHeadBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper registered with the data binding library for this module's 39 binding layouts; it holds
 * no instance state, and all tables are static and filled once at class initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 39 and none is 0, because getDataBinder treats a 0 from
   * SparseIntArray.get as "layout not in this module"; a new layout needs a fresh positive id, a
   * lookup entry and a switch case.
   */
  private static final int LAYOUT_ACTIVITYAICONVERSATION = 1;

  private static final int LAYOUT_ACTIVITYAICREATE = 2;

  private static final int LAYOUT_ACTIVITYAICREATEHISTORY = 3;

  private static final int LAYOUT_ACTIVITYAICREATESEARCH = 4;

  private static final int LAYOUT_ACTIVITYAIDOCPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYCONVERSATIONHISTORY = 6;

  private static final int LAYOUT_ACTIVITYLEAD = 7;

  private static final int LAYOUT_ACTIVITYLOGINFO = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_DIALOGAIRECORD = 11;

  private static final int LAYOUT_DIALOGCOMMENT = 12;

  private static final int LAYOUT_DIALOGCONVERSATIONTAB = 13;

  private static final int LAYOUT_DIALOGLOADING = 14;

  private static final int LAYOUT_DIALOGMESSAGE = 15;

  private static final int LAYOUT_FRAGMENTAICREATELIST = 16;

  private static final int LAYOUT_FRAGMENTAIROLELIST = 17;

  private static final int LAYOUT_FRAGMENTAISEARCH = 18;

  private static final int LAYOUT_FRAGMENTAIDOC = 19;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTVIP = 23;

  private static final int LAYOUT_ITEMAICREATE = 24;

  private static final int LAYOUT_ITEMAICREATEHISTORY = 25;

  private static final int LAYOUT_ITEMAICREATESELECT = 26;

  private static final int LAYOUT_ITEMAIDOC = 27;

  private static final int LAYOUT_ITEMAIROLE = 28;

  private static final int LAYOUT_ITEMAISEARCHCHAT = 29;

  private static final int LAYOUT_ITEMAICREATECATEGORY = 30;

  private static final int LAYOUT_ITEMCHATFOOT = 31;

  private static final int LAYOUT_ITEMCHATHEAD = 32;

  private static final int LAYOUT_ITEMCONVERSATION = 33;

  private static final int LAYOUT_ITEMCONVERSATIONCHAT = 34;

  private static final int LAYOUT_ITEMCONVERSATIONHISTORY = 35;

  private static final int LAYOUT_ITEMCONVERSATIONTAB = 36;

  private static final int LAYOUT_ITEMGOOD = 37;

  private static final int LAYOUT_ITEMLOGINFO = 38;

  /**
   * Highest local id; it equals the table capacity and the number of switch cases, so adding a
   * layout means raising all three together.
   */
  private static final int LAYOUT_LAYOUTHEADBAR = 39;

  /**
   * Keyed by the R.layout resource id and valued by the local id, so the switch can branch on
   * small constants instead of on resource ids that are only known after resource compilation.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one layout resource with its local constant; a layout left out here is never
    // bound by this mapper, even if it has a switch case, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_conversation, LAYOUT_ACTIVITYAICONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_create, LAYOUT_ACTIVITYAICREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_create_history, LAYOUT_ACTIVITYAICREATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_create_search, LAYOUT_ACTIVITYAICREATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_doc_preview, LAYOUT_ACTIVITYAIDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_history, LAYOUT_ACTIVITYCONVERSATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead, LAYOUT_ACTIVITYLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_info, LAYOUT_ACTIVITYLOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_record, LAYOUT_DIALOGAIRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conversation_tab, LAYOUT_DIALOGCONVERSATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_create_list, LAYOUT_FRAGMENTAICREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_role_list, LAYOUT_FRAGMENTAIROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_search, LAYOUT_FRAGMENTAISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aidoc, LAYOUT_FRAGMENTAIDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_create, LAYOUT_ITEMAICREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_create_history, LAYOUT_ITEMAICREATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_create_select, LAYOUT_ITEMAICREATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_doc, LAYOUT_ITEMAIDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_role, LAYOUT_ITEMAIROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_search_chat, LAYOUT_ITEMAISEARCHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aicreate_category, LAYOUT_ITEMAICREATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_foot, LAYOUT_ITEMCHATFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_head, LAYOUT_ITEMCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_chat, LAYOUT_ITEMCONVERSATIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_history, LAYOUT_ITEMCONVERSATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_tab, LAYOUT_ITEMCONVERSATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_info, LAYOUT_ITEMLOGINFO);
    // After this block the table has exactly 39 entries, one per constant above, with no duplicate
    // keys or values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_bar, LAYOUT_LAYOUTHEADBAR);
  }

  /**
   * Builds the binding for a single-root layout: layout id to local id, then tag check, then
   * construction; for example R.layout.item_good maps to 37, and a root tagged
   * "layout/item_good_0" yields a new ItemGoodBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout id that belongs to another
    // module comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this module go on to the tag check; all others fall through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The root tag is read before the switch so a single null check covers every layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this throws
      // instead of returning null and letting another mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name followed by "_0"; the same strings are
      // the keys of InnerLayoutIdLookup, so renaming a layout means changing the case, the table
      // entry and the error text together.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAICONVERSATION: {
          // Calling equals on the literal keeps the comparison valid when the tag is some
          // non-String object; such a tag simply fails the match and reaches the throw.
          if ("layout/activity_ai_conversation_0".equals(tag)) {
            return new ActivityAiConversationBindingImpl(component, view);
          }
          // A tag that belongs to a different layout, or to no layout at all, ends here; the
          // message includes the received tag so the mismatch can be traced to the view.
          throw new IllegalArgumentException("The tag for activity_ai_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICREATE: {
          if ("layout/activity_ai_create_0".equals(tag)) {
            return new ActivityAiCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICREATEHISTORY: {
          if ("layout/activity_ai_create_history_0".equals(tag)) {
            return new ActivityAiCreateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_create_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICREATESEARCH: {
          if ("layout/activity_ai_create_search_0".equals(tag)) {
            return new ActivityAiCreateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_create_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIDOCPREVIEW: {
          if ("layout/activity_ai_doc_preview_0".equals(tag)) {
            return new ActivityAiDocPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_doc_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONHISTORY: {
          if ("layout/activity_conversation_history_0".equals(tag)) {
            return new ActivityConversationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAD: {
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFO: {
          if ("layout/activity_log_info_0".equals(tag)) {
            return new ActivityLogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIRECORD: {
          if ("layout/dialog_ai_record_0".equals(tag)) {
            return new DialogAiRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONVERSATIONTAB: {
          if ("layout/dialog_conversation_tab_0".equals(tag)) {
            return new DialogConversationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_conversation_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICREATELIST: {
          if ("layout/fragment_ai_create_list_0".equals(tag)) {
            return new FragmentAiCreateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_create_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIROLELIST: {
          if ("layout/fragment_ai_role_list_0".equals(tag)) {
            return new FragmentAiRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_role_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAISEARCH: {
          if ("layout/fragment_ai_search_0".equals(tag)) {
            return new FragmentAiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_search is invalid. Received: " + tag);
        }
        // Uses the layout name fragment_aidoc without an underscore inside "aidoc", and the tag
        // must match that spelling exactly.
        case  LAYOUT_FRAGMENTAIDOC: {
          if ("layout/fragment_aidoc_0".equals(tag)) {
            return new FragmentAidocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aidoc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICREATE: {
          if ("layout/item_ai_create_0".equals(tag)) {
            return new ItemAiCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICREATEHISTORY: {
          if ("layout/item_ai_create_history_0".equals(tag)) {
            return new ItemAiCreateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_create_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICREATESELECT: {
          if ("layout/item_ai_create_select_0".equals(tag)) {
            return new ItemAiCreateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_create_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIDOC: {
          if ("layout/item_ai_doc_0".equals(tag)) {
            return new ItemAiDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIROLE: {
          if ("layout/item_ai_role_0".equals(tag)) {
            return new ItemAiRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAISEARCHCHAT: {
          if ("layout/item_ai_search_chat_0".equals(tag)) {
            return new ItemAiSearchChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_search_chat is invalid. Received: " + tag);
        }
        // Uses the layout name item_aicreate_category with "aicreate" as one word, unlike
        // item_ai_create, and the tag must follow that spelling.
        case  LAYOUT_ITEMAICREATECATEGORY: {
          if ("layout/item_aicreate_category_0".equals(tag)) {
            return new ItemAicreateCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aicreate_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATFOOT: {
          if ("layout/item_chat_foot_0".equals(tag)) {
            return new ItemChatFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATHEAD: {
          if ("layout/item_chat_head_0".equals(tag)) {
            return new ItemChatHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONCHAT: {
          if ("layout/item_conversation_chat_0".equals(tag)) {
            return new ItemConversationChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONHISTORY: {
          if ("layout/item_conversation_history_0".equals(tag)) {
            return new ItemConversationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONTAB: {
          if ("layout/item_conversation_tab_0".equals(tag)) {
            return new ItemConversationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINFO: {
          if ("layout/item_log_info_0".equals(tag)) {
            return new ItemLogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_info is invalid. Received: " + tag);
        }
        // Last case; a local id with no case here would leave the switch and return null even
        // though the lookup found it.
        case  LAYOUT_LAYOUTHEADBAR: {
          if ("layout/layout_head_bar_0".equals(tag)) {
            return new LayoutHeadBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module; the null result means this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; no layout in this module has a case
   * here, so apart from the tag check every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence; a missing tag on a known
      // layout throws just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layouts end here, because no multi-root case exists to construct a
    // binding.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string such as "layout/item_good_0" back into
   * R.layout.item_good.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a HashMap key lookup worth doing here, so it maps straight to 0, the
    // same value used for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is boxed because HashMap.get returns null for a tag not in this module.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag becomes 0, which callers read as "no layout", matching how the other lookups
    // use 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name through InnerBrLookup, for example 5 into
   * "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 21 yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library and the other modules whose layouts this class does not know;
   * layouts for which getDataBinder returns null are meant to be resolved by one of these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 11 matches the eleven mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The androidx base-adapters mapper comes first; the rest follow, one per dependent module,
    // each created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.idcardcheck.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    // A new list is returned on each call, so callers may keep or change it without touching any
    // shared state.
    return result;
  }

  /**
   * Holds the names of the binding variables used across this module's layouts, indexed by the
   * numeric variable id.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 22 matches the ids 0 through 21 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0, "_all", is the entry reserved for "every variable"; all named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "appViewModel");
      sKeys.put(2, "headRes");
      sKeys.put(3, "imgRs");
      sKeys.put(4, "isSelect");
      sKeys.put(5, "item");
      sKeys.put(6, "loadMoreState");
      sKeys.put(7, "modelName");
      sKeys.put(8, "onClickBack");
      sKeys.put(9, "onClickCancel");
      sKeys.put(10, "onClickClose");
      sKeys.put(11, "onClickConfirm");
      sKeys.put(12, "onClickJump");
      // Ids follow the names in sorted order, so "onClickListener" at 13 comes before "onclickAdd"
      // at 14 because uppercase letters sort ahead of lowercase ones.
      sKeys.put(13, "onClickListener");
      sKeys.put(14, "onclickAdd");
      sKeys.put(15, "page");
      sKeys.put(16, "position");
      sKeys.put(17, "recordNumber");
      sKeys.put(18, "showSelect");
      sKeys.put(19, "title");
      sKeys.put(20, "url");
      // Highest id; a variable added to a layout needs an entry here with the next number, or
      // convertBrIdToString returns null for it.
      sKeys.put(21, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its layout resource id, used by getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for the 39 tags below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the exact string accepted by the matching case in getDataBinder, so a tag
      // resolved here to a layout is always accepted for that same layout.
      sKeys.put("layout/activity_ai_conversation_0", R.layout.activity_ai_conversation);
      sKeys.put("layout/activity_ai_create_0", R.layout.activity_ai_create);
      sKeys.put("layout/activity_ai_create_history_0", R.layout.activity_ai_create_history);
      sKeys.put("layout/activity_ai_create_search_0", R.layout.activity_ai_create_search);
      sKeys.put("layout/activity_ai_doc_preview_0", R.layout.activity_ai_doc_preview);
      sKeys.put("layout/activity_conversation_history_0", R.layout.activity_conversation_history);
      sKeys.put("layout/activity_lead_0", R.layout.activity_lead);
      sKeys.put("layout/activity_log_info_0", R.layout.activity_log_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_ai_record_0", R.layout.dialog_ai_record);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_conversation_tab_0", R.layout.dialog_conversation_tab);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/fragment_ai_create_list_0", R.layout.fragment_ai_create_list);
      sKeys.put("layout/fragment_ai_role_list_0", R.layout.fragment_ai_role_list);
      sKeys.put("layout/fragment_ai_search_0", R.layout.fragment_ai_search);
      sKeys.put("layout/fragment_aidoc_0", R.layout.fragment_aidoc);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/item_ai_create_0", R.layout.item_ai_create);
      sKeys.put("layout/item_ai_create_history_0", R.layout.item_ai_create_history);
      sKeys.put("layout/item_ai_create_select_0", R.layout.item_ai_create_select);
      sKeys.put("layout/item_ai_doc_0", R.layout.item_ai_doc);
      sKeys.put("layout/item_ai_role_0", R.layout.item_ai_role);
      sKeys.put("layout/item_ai_search_chat_0", R.layout.item_ai_search_chat);
      sKeys.put("layout/item_aicreate_category_0", R.layout.item_aicreate_category);
      sKeys.put("layout/item_chat_foot_0", R.layout.item_chat_foot);
      sKeys.put("layout/item_chat_head_0", R.layout.item_chat_head);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_conversation_chat_0", R.layout.item_conversation_chat);
      sKeys.put("layout/item_conversation_history_0", R.layout.item_conversation_history);
      sKeys.put("layout/item_conversation_tab_0", R.layout.item_conversation_tab);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_log_info_0", R.layout.item_log_info);
      // Last of the 39 entries; this table, INTERNAL_LAYOUT_ID_LOOKUP and the switch must list the
      // same layouts, or a tag could resolve to a layout that getDataBinder then refuses.
      sKeys.put("layout/layout_head_bar_0", R.layout.layout_head_bar);
    }
  }
}
