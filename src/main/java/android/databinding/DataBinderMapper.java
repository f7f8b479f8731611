/*
 * Maps the merchant app's layout resource ids and layout tag strings to their binding classes, and
 * maps small integer ids back to bindable property names. A caller holding an inflated root View
 * and its layout id calls getDataBinder, which switches on the id and hands the view and
 * DataBindingComponent to the matching binding class's static bind method. getLayoutId turns a
 * view tag such as "layout/activity_food_list_0" into that layout id, so a tag read from a view
 * can then be passed to getDataBinder. convertBrIdToString reads a fixed name table held by the
 * nested InnerBrLookup class, and no instance holds state.
 */
package android.databinding;

import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.databinding.ActivityAddFoodTypeBinding;
import com.brarevia.op.merchant.databinding.ActivityEditNoticeBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodCategoryListBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodCategoryListFooterBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodCategoryListItemBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodEditBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodListBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodListHeaderBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodListItemBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodSearchBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodSearchListItemBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodSortListBinding;
import com.brarevia.op.merchant.databinding.ActivityFoodSortListItemBinding;
import com.brarevia.op.merchant.databinding.ActivityMerchantInfoBinding;
import com.brarevia.op.merchant.databinding.ActivityOrderSearchBinding;
import com.brarevia.op.merchant.databinding.ActivityPrintBillSettingBinding;
import com.brarevia.op.merchant.databinding.ActivityPrintSettingMainBinding;
import com.brarevia.op.merchant.databinding.ActivityPrintsettingBinding;
import com.brarevia.op.merchant.databinding.ActivityRejectTakeoutOrderBinding;
import com.brarevia.op.merchant.databinding.ActivityRenameFoodCategoryBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailFoodItemBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailStateItemBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutStateSettingBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingDialogBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding;
import com.brarevia.op.merchant.databinding.FragmentMerchantManageBinding;
import com.brarevia.op.merchant.databinding.FragmentNewOrderBinding;
import com.brarevia.op.merchant.databinding.FragmentOrderManageBinding;
import com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding;
import com.brarevia.op.merchant.databinding.TakeoutOrderListItemBinding;
import com.brarevia.op.merchant.databinding.TakeoutTabItemBinding;

@SuppressWarnings("unchecked")
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 9;
    /**
     * Has nothing to initialize, because every answer comes from the switch tables or the static
     * name array, so every instance gives the same results.
     */
    public DataBinderMapper() {
    }
    /**
     * The view must be the root of the layout that layoutId names, because each bind call wraps
     * the view as that layout's binding. Any id not listed returns null, and callers must check
     * for it. Because Android layout resource ids are never 0, a 0 from getLayoutId for an unknown
     * tag also ends in null here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R.layout fields are constant ints, which lets them serve as case labels. A new layout
        // needs a case here and a matching tag case in getLayoutId, or one lookup will find it and
        // the other will not.
        switch(layoutId) {
                // For example, a view inflated from activity_add_food_type arrives with that
                // layout's id and is returned wrapped in an ActivityAddFoodTypeBinding.
                case  R.layout.activity_add_food_type:
                return ActivityAddFoodTypeBinding.bind(view, bindingComponent);
                case  R.layout.activity_edit_notice:
                return ActivityEditNoticeBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_category_list:
                return ActivityFoodCategoryListBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_category_list_footer:
                return ActivityFoodCategoryListFooterBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_category_list_item:
                return ActivityFoodCategoryListItemBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_edit:
                return ActivityFoodEditBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_list:
                return ActivityFoodListBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_list_header:
                return ActivityFoodListHeaderBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_list_item:
                return ActivityFoodListItemBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_search:
                return ActivityFoodSearchBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_search_list_item:
                return ActivityFoodSearchListItemBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_sort_list:
                return ActivityFoodSortListBinding.bind(view, bindingComponent);
                case  R.layout.activity_food_sort_list_item:
                return ActivityFoodSortListItemBinding.bind(view, bindingComponent);
                // Each screen-level layout and each list-row or header layout gets its own case,
                // so row views in lists are bound one view at a time through this same method.
                case  R.layout.activity_merchant_info:
                return ActivityMerchantInfoBinding.bind(view, bindingComponent);
                case  R.layout.activity_order_search:
                return ActivityOrderSearchBinding.bind(view, bindingComponent);
                case  R.layout.activity_print_bill_setting:
                return ActivityPrintBillSettingBinding.bind(view, bindingComponent);
                case  R.layout.activity_print_setting_main:
                return ActivityPrintSettingMainBinding.bind(view, bindingComponent);
                case  R.layout.activity_printsetting:
                return ActivityPrintsettingBinding.bind(view, bindingComponent);
                case  R.layout.activity_reject_takeout_order:
                return ActivityRejectTakeoutOrderBinding.bind(view, bindingComponent);
                case  R.layout.activity_rename_food_category:
                return ActivityRenameFoodCategoryBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_order_detail:
                return ActivityTakeoutOrderDetailBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_order_detail_food_item:
                return ActivityTakeoutOrderDetailFoodItemBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_order_detail_state_item:
                return ActivityTakeoutOrderDetailStateItemBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_state_setting:
                return ActivityTakeoutStateSettingBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_time_setting:
                return ActivityTakeoutTimeSettingBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_time_setting_dialog:
                return ActivityTakeoutTimeSettingDialogBinding.bind(view, bindingComponent);
                case  R.layout.activity_takeout_time_setting_item:
                return ActivityTakeoutTimeSettingItemBinding.bind(view, bindingComponent);
                // Fragment layouts are bound the same way as activity layouts. The caller supplies
                // the fragment's inflated root view with the matching id.
                case  R.layout.fragment_merchant_manage:
                return FragmentMerchantManageBinding.bind(view, bindingComponent);
                case  R.layout.fragment_new_order:
                return FragmentNewOrderBinding.bind(view, bindingComponent);
                case  R.layout.fragment_order_manage:
                return FragmentOrderManageBinding.bind(view, bindingComponent);
                case  R.layout.fragment_takeout_setting:
                return FragmentTakeoutSettingBinding.bind(view, bindingComponent);
                // These two final cases have no activity_ or fragment_ prefix, and their names are
                // matched exactly as written.
                case  R.layout.takeout_order_list_item:
                return TakeoutOrderListItemBinding.bind(view, bindingComponent);
                case  R.layout.takeout_tab_item:
                return TakeoutTabItemBinding.bind(view, bindingComponent);
        }
        // Only reached when no case matched. No exception is thrown for an unknown id.
        return null;
    }
    /**
     * Returns null for every array and every layout id, so binding a layout with several root
     * views cannot be done through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Resolves a tag of the form "layout/<name>_0" to its R.layout id, or 0 when the tag is
     * unknown. It switches on the tag's hash and then confirms the whole string with equals,
     * because different strings can share a hash. A tag that hits a case but differs in text
     * breaks out of the switch and reaches the final return of 0.
     */
    int getLayoutId(String tag) {
        // This check must come before hashCode, because calling a method on a null tag would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java specification, so each case constant below holds
        // for its tag string on every runtime.
        final int code = tag.hashCode();
        // Switching on the hash reaches at most one candidate and one equals call, instead of
        // comparing the tag with every known name.
        switch(code) {
            // For example, "layout/activity_food_list_0" lands in this case, passes equals and
            // returns R.layout.activity_food_list. "layout/activity_food_list_1" matches no tag
            // text here, so it ends at the final return 0.
            case -2092384155: {
                if(tag.equals("layout/activity_food_list_0")) {
                    return  R.layout.activity_food_list;
                }
                break;
            }
            // Tags here differ by underscores, so activity_printsetting and
            // activity_print_setting_main are two separate entries with separate hashes.
            case -1642677953: {
                if(tag.equals("layout/activity_printsetting_0")) {
                    return  R.layout.activity_printsetting;
                }
                break;
            }
            case -1538357706: {
                if(tag.equals("layout/fragment_new_order_0")) {
                    return  R.layout.fragment_new_order;
                }
                break;
            }
            case -1472593449: {
                if(tag.equals("layout/takeout_order_list_item_0")) {
                    return  R.layout.takeout_order_list_item;
                }
                break;
            }
            case -1411954598: {
                if(tag.equals("layout/activity_food_category_list_0")) {
                    return  R.layout.activity_food_category_list;
                }
                break;
            }
            case -1391145734: {
                if(tag.equals("layout/activity_rename_food_category_0")) {
                    return  R.layout.activity_rename_food_category;
                }
                break;
            }
            case -1355413578: {
                if(tag.equals("layout/activity_takeout_order_detail_0")) {
                    return  R.layout.activity_takeout_order_detail;
                }
                break;
            }
            // Longer names that share a prefix with another tag, such as the order-detail state
            // item and order-detail itself, still need their own case. equals compares the full
            // string, not a prefix.
            case -1210688980: {
                if(tag.equals("layout/activity_takeout_order_detail_state_item_0")) {
                    return  R.layout.activity_takeout_order_detail_state_item;
                }
                break;
            }
            case -1193751185: {
                if(tag.equals("layout/activity_food_search_0")) {
                    return  R.layout.activity_food_search;
                }
                break;
            }
            case -1069746622: {
                if(tag.equals("layout/activity_takeout_time_setting_item_0")) {
                    return  R.layout.activity_takeout_time_setting_item;
                }
                break;
            }
            case -779775046: {
                if(tag.equals("layout/activity_food_sort_list_item_0")) {
                    return  R.layout.activity_food_sort_list_item;
                }
                break;
            }
            case -595326679: {
                if(tag.equals("layout/activity_food_list_header_0")) {
                    return  R.layout.activity_food_list_header;
                }
                break;
            }
            case -253400782: {
                if(tag.equals("layout/activity_takeout_time_setting_0")) {
                    return  R.layout.activity_takeout_time_setting;
                }
                break;
            }
            // Case labels are listed in ascending numeric order. That order does not change
            // behavior, and a new entry can go anywhere, as long as its constant is the tag's
            // hashCode.
            case 6235887: {
                if(tag.equals("layout/activity_food_list_item_0")) {
                    return  R.layout.activity_food_list_item;
                }
                break;
            }
            case 14700570: {
                if(tag.equals("layout/activity_food_category_list_item_0")) {
                    return  R.layout.activity_food_category_list_item;
                }
                break;
            }
            case 459332386: {
                if(tag.equals("layout/activity_food_category_list_footer_0")) {
                    return  R.layout.activity_food_category_list_footer;
                }
                break;
            }
            case 487998118: {
                if(tag.equals("layout/activity_print_bill_setting_0")) {
                    return  R.layout.activity_print_bill_setting;
                }
                break;
            }
            case 539189137: {
                if(tag.equals("layout/fragment_order_manage_0")) {
                    return  R.layout.fragment_order_manage;
                }
                break;
            }
            // Every tag text ends in "_0". A view tagged with any other suffix for the same layout
            // resolves to 0.
            case 720089803: {
                if(tag.equals("layout/takeout_tab_item_0")) {
                    return  R.layout.takeout_tab_item;
                }
                break;
            }
            case 1017004218: {
                if(tag.equals("layout/activity_food_sort_list_0")) {
                    return  R.layout.activity_food_sort_list;
                }
                break;
            }
            case 1227867218: {
                if(tag.equals("layout/activity_reject_takeout_order_0")) {
                    return  R.layout.activity_reject_takeout_order;
                }
                break;
            }
            case 1264997904: {
                if(tag.equals("layout/activity_takeout_state_setting_0")) {
                    return  R.layout.activity_takeout_state_setting;
                }
                break;
            }
            case 1276563723: {
                if(tag.equals("layout/activity_takeout_order_detail_food_item_0")) {
                    return  R.layout.activity_takeout_order_detail_food_item;
                }
                break;
            }
            case 1353423989: {
                if(tag.equals("layout/activity_order_search_0")) {
                    return  R.layout.activity_order_search;
                }
                break;
            }
            case 1354016695: {
                if(tag.equals("layout/activity_takeout_time_setting_dialog_0")) {
                    return  R.layout.activity_takeout_time_setting_dialog;
                }
                break;
            }
            case 1481116415: {
                if(tag.equals("layout/fragment_takeout_setting_0")) {
                    return  R.layout.fragment_takeout_setting;
                }
                break;
            }
            case 1501181654: {
                if(tag.equals("layout/activity_print_setting_main_0")) {
                    return  R.layout.activity_print_setting_main;
                }
                break;
            }
            case 1557436228: {
                if(tag.equals("layout/activity_food_search_list_item_0")) {
                    return  R.layout.activity_food_search_list_item;
                }
                break;
            }
            case 1686541643: {
                if(tag.equals("layout/activity_merchant_info_0")) {
                    return  R.layout.activity_merchant_info;
                }
                break;
            }
            case 1718891123: {
                if(tag.equals("layout/activity_edit_notice_0")) {
                    return  R.layout.activity_edit_notice;
                }
                break;
            }
            case 1997263569: {
                if(tag.equals("layout/activity_food_edit_0")) {
                    return  R.layout.activity_food_edit;
                }
                break;
            }
            case 2051805763: {
                if(tag.equals("layout/fragment_merchant_manage_0")) {
                    return  R.layout.fragment_merchant_manage;
                }
                break;
            }
            // Last known tag. A hash collision with a tag not listed here also fails equals and
            // falls through to 0.
            case 2118124259: {
                if(tag.equals("layout/activity_add_food_type_0")) {
                    return  R.layout.activity_add_food_type;
                }
                break;
            }
        }
        // Returns 0 for any tag not listed here, for the empty string, and for any tag whose hash
        // matched but whose text did not.
        return 0;
    }
    /**
     * Treats id as a direct index into sKeys. With ten names, ids 0 to 9 are valid: for example, 0
     * gives "_all" and 2 gives "food". Negative ids and ids of 10 or more return null instead of
     * throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because a Java array index below 0 throws just as one past the
        // end does.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Keeping the table in a nested holder class means the array is built only when
     * convertBrIdToString first touches InnerBrLookup, under the JVM's class-initialization rules.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position is its id, so inserting or reordering entries shifts the meaning of
         * every later id. "_all" sits at index 0, and the rest follow in ASCII order: category,
         * food, index, isInSort, order, presenter, status, tabItem, tipNum.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"category"
            ,"food"
            ,"index"
            ,"isInSort"
            ,"order"
            ,"presenter"
            ,"status"
            ,"tabItem"
            ,"tipNum"};
    }
}
