/*
 * Maps layout resource ids and view tag strings to the binding objects attached to inflated views,
 * and maps numeric binding-variable ids back to their names. getDataBinder takes a layout id and a
 * root view, checks that the view's tag is exactly the tag string listed for that layout, and only
 * then constructs the matching binding type around the view. getLayoutId is the reverse lookup: it
 * turns such a tag string back into its layout id, so a tag accepted by one method resolves to the
 * same layout in the other. convertBrIdToString reads a static id-to-name table kept in a nested
 * holder class. No instance state is kept, and every method works only from constants and its
 * arguments, so calls can come in any order.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.dorsavex.yiyunt56.DriverHomeFragment;
import com.dorsavex.yiyunt56.DriverMineFragment;
import com.dorsavex.yiyunt56.FindFragment;
import com.dorsavex.yiyunt56.MessageFragment;
import com.dorsavex.yiyunt56.MineFragment;
import com.dorsavex.yiyunt56.OrderDoneFragment;
import com.dorsavex.yiyunt56.OrderHaveFragment;
import com.dorsavex.yiyunt56.OrderInvaliedFragment;
import com.dorsavex.yiyunt56.OrderPublishFragment;
import com.dorsavex.yiyunt56.OwnerDriverHomeFragment;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.databinding.ActivityAddressAddBinding;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedCompanyBinding;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedPersonalBinding;
import com.dorsavex.yiyunt56.databinding.ActivityFollowDetailsBinding;
import com.dorsavex.yiyunt56.databinding.ActivityFollowDetailsItemBinding;
import com.dorsavex.yiyunt56.databinding.ActivityLogisticsListBinding;
import com.dorsavex.yiyunt56.databinding.ActivityMainBinding;
import com.dorsavex.yiyunt56.databinding.ActivityMyFollowBinding;
import com.dorsavex.yiyunt56.databinding.ActivityMyFollowItemBinding;
import com.dorsavex.yiyunt56.databinding.ActivityOrderBinding;
import com.dorsavex.yiyunt56.databinding.ActivityOrderCheckBinding;
import com.dorsavex.yiyunt56.databinding.ActivityOrderCheckItemBinding;
import com.dorsavex.yiyunt56.databinding.ActivityPayBinding;
import com.dorsavex.yiyunt56.databinding.ActivityPublishFourBinding;
import com.dorsavex.yiyunt56.databinding.ActivityPublishOneBinding;
import com.dorsavex.yiyunt56.databinding.ActivityPublishThreeBinding;
import com.dorsavex.yiyunt56.databinding.ActivityPublishTwoBinding;
import com.dorsavex.yiyunt56.databinding.ActivityRegisterBinding;
import com.dorsavex.yiyunt56.databinding.ActivitySettingBinding;
import com.dorsavex.yiyunt56.databinding.ItemLogisticsBinding;
import com.dorsavex.yiyunt56.databinding.ItemMvvmBinding;
import com.dorsavex.yiyunt56.databinding.ItemOrderDoneOwnerBinding;
import com.dorsavex.yiyunt56.databinding.ItemOrderHaveOwnerBinding;
import com.dorsavex.yiyunt56.databinding.ItemOrderInvaliedOwnerBinding;
import com.dorsavex.yiyunt56.databinding.ItemOrderPublishOwnerBinding;
import com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding;
import com.dorsavex.yiyunt56.databinding.LayoutCommonOrderTitleDbBinding;
import com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding;
import com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarNobackBinding;
import com.dorsavex.yiyunt56.databinding.LayoutPersonalCertifiedBinding;

/**
 * Holds no fields, so each override answers one lookup from its arguments alone. None of the
 * methods here inflates a view; any work done on the view happens inside the binding constructors
 * it calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * With no fields there is nothing to set up here, and the binding-variable name table is built
     * separately, when InnerBrLookup is first used.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Resolves a single root view to its binding. Every case takes the same steps: read the view's
     * tag, reject a null tag with a RuntimeException, reject any tag other than the one string
     * listed for that layout with an IllegalArgumentException, and otherwise construct that
     * layout's binding with the component and view passed in unchanged. A layout id with no case
     * falls through to return null, so callers must check for null rather than expect an exception
     * for an unknown layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Case labels must be compile-time constants, so every R.layout value used here has to be
        // a constant expression, and all of them must be distinct, because a duplicate value would
        // stop the switch from compiling. The order of the cases has no effect, since the switch
        // jumps straight to the matching value.
        switch(layoutId) {
                // Example: R.layout.activity_follow_details with a view tagged
                // "layout/activity_follow_details_0" returns a new ActivityFollowDetailsBinding.
                // The same id with a view tagged "layout/activity_main_0" throws
                // IllegalArgumentException, and its message ends "Received:
                // layout/activity_main_0".
                case R.layout.activity_follow_details: {
                    // getTag returns Object, so the tag need not be a String. A tag of any other
                    // type fails the equals test below and is reported through its string form.
                    Object tag = view.getTag();
                    // Null is checked on its own because the equals call below would just return
                    // false for it. This gives an untagged view a separate exception type and
                    // message instead of the invalid-tag one.
                    if (tag == null) {
                        // Unlike the invalid-tag message below, this message does not name the
                        // layout, so the stack trace is what shows which case threw.
                        throw new RuntimeException("view must have a tag");
                    }
                    // The literal is the receiver of equals, so the comparison is exact and
                    // case-sensitive. Any tag that differs at all, for instance the same name
                    // ending in _1 instead of _0, is rejected.
                    if (!"layout/activity_follow_details_0".equals(tag)) {
                        // String concatenation renders the received tag through its toString, so
                        // the message shows the tag that was found next to the layout that
                        // expected a different one.
                        throw new IllegalArgumentException("The tag for activity_follow_details is invalid. Received: " + tag);
                    }
                    // Reached only after both checks pass, so a binding is only ever built around
                    // a view whose tag matches this layout.
                    return new ActivityFollowDetailsBinding(bindingComponent, view);
                }
                case R.layout.activity_follow_details_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_follow_details_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_follow_details_item is invalid. Received: " + tag);
                    }
                    return new ActivityFollowDetailsItemBinding(bindingComponent, view);
                }
                case R.layout.activity_logistics_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_logistics_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_logistics_list is invalid. Received: " + tag);
                    }
                    return new ActivityLogisticsListBinding(bindingComponent, view);
                }
                case R.layout.activity_main: {
                    // Each case wraps its body in braces so that its own local named tag is scoped
                    // to that case. Without the blocks, the repeated declaration of tag in one
                    // switch body would not compile.
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    return new ActivityMainBinding(bindingComponent, view);
                }
                case R.layout.activity_my_follow: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_my_follow_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
                    }
                    return new ActivityMyFollowBinding(bindingComponent, view);
                }
                case R.layout.activity_my_follow_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_my_follow_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_my_follow_item is invalid. Received: " + tag);
                    }
                    return new ActivityMyFollowItemBinding(bindingComponent, view);
                }
                // activity_order and activity_order_check are separate ids with separate tags. A
                // view tagged for one is rejected by the other's case, even though one name begins
                // with the other, because equals compares the whole string.
                case R.layout.activity_order: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_order_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
                    }
                    return new ActivityOrderBinding(bindingComponent, view);
                }
                case R.layout.activity_order_check: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_order_check_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_order_check is invalid. Received: " + tag);
                    }
                    return new ActivityOrderCheckBinding(bindingComponent, view);
                }
                case R.layout.activity_order_check_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_order_check_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_order_check_item is invalid. Received: " + tag);
                    }
                    return new ActivityOrderCheckItemBinding(bindingComponent, view);
                }
                case R.layout.activity_publish_one: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_publish_one_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_publish_one is invalid. Received: " + tag);
                    }
                    return new ActivityPublishOneBinding(bindingComponent, view);
                }
                case R.layout.activity_publish_three: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_publish_three_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_publish_three is invalid. Received: " + tag);
                    }
                    return new ActivityPublishThreeBinding(bindingComponent, view);
                }
                case R.layout.activity_publish_two: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_publish_two_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_publish_two is invalid. Received: " + tag);
                    }
                    return new ActivityPublishTwoBinding(bindingComponent, view);
                }
                case R.layout.activity_register: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_register_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                    }
                    return new ActivityRegisterBinding(bindingComponent, view);
                }
                // From here through the fragment_owner_driver_home case, the constructed types are
                // imported from the application package rather than its databinding subpackage.
                // Because the method returns ViewDataBinding, each of them must be a
                // ViewDataBinding subtype with a constructor taking the component and the view.
                case R.layout.fragment_driver_home: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_driver_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_driver_home is invalid. Received: " + tag);
                    }
                    // Example: R.layout.fragment_driver_home with a view tagged
                    // "layout/fragment_driver_home_0" yields a DriverHomeFragment, which the
                    // caller receives typed only as ViewDataBinding.
                    return new DriverHomeFragment(bindingComponent, view);
                }
                case R.layout.fragment_driver_mine: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_driver_mine_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_driver_mine is invalid. Received: " + tag);
                    }
                    return new DriverMineFragment(bindingComponent, view);
                }
                case R.layout.fragment_find: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_find_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
                    }
                    return new FindFragment(bindingComponent, view);
                }
                case R.layout.fragment_message: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_message_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                    }
                    return new MessageFragment(bindingComponent, view);
                }
                case R.layout.fragment_mine: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_mine_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                    }
                    return new MineFragment(bindingComponent, view);
                }
                case R.layout.fragment_order_done_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_order_done_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_order_done_list is invalid. Received: " + tag);
                    }
                    return new OrderDoneFragment(bindingComponent, view);
                }
                case R.layout.fragment_order_have_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_order_have_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_order_have_list is invalid. Received: " + tag);
                    }
                    return new OrderHaveFragment(bindingComponent, view);
                }
                case R.layout.fragment_order_invalied_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_order_invalied_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_order_invalied_list is invalid. Received: " + tag);
                    }
                    return new OrderInvaliedFragment(bindingComponent, view);
                }
                case R.layout.fragment_order_publish_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_order_publish_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_order_publish_list is invalid. Received: " + tag);
                    }
                    return new OrderPublishFragment(bindingComponent, view);
                }
                case R.layout.fragment_owner_driver_home: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_owner_driver_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_owner_driver_home is invalid. Received: " + tag);
                    }
                    return new OwnerDriverHomeFragment(bindingComponent, view);
                }
                // The item_ layouts get exactly the same null and tag checks as the others; the
                // mapper applies no separate rule to them.
                case R.layout.item_logistics: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_logistics_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
                    }
                    return new ItemLogisticsBinding(bindingComponent, view);
                }
                case R.layout.item_mvvm: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_mvvm_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_mvvm is invalid. Received: " + tag);
                    }
                    return new ItemMvvmBinding(bindingComponent, view);
                }
                case R.layout.item_order_done_owner: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_order_done_owner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_order_done_owner is invalid. Received: " + tag);
                    }
                    return new ItemOrderDoneOwnerBinding(bindingComponent, view);
                }
                case R.layout.item_order_have_owner: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_order_have_owner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_order_have_owner is invalid. Received: " + tag);
                    }
                    return new ItemOrderHaveOwnerBinding(bindingComponent, view);
                }
                case R.layout.item_order_invalied_owner: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_order_invalied_owner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_order_invalied_owner is invalid. Received: " + tag);
                    }
                    return new ItemOrderInvaliedOwnerBinding(bindingComponent, view);
                }
                case R.layout.item_order_publish_owner: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_order_publish_owner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_order_publish_owner is invalid. Received: " + tag);
                    }
                    return new ItemOrderPublishOwnerBinding(bindingComponent, view);
                }
                // A second alphabetically sorted run of cases begins here, after the item_ group.
                // Because the switch dispatches by value, this split ordering does not change
                // which case runs.
                case R.layout.activity_address_add: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_address_add_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
                    }
                    return new ActivityAddressAddBinding(bindingComponent, view);
                }
                case R.layout.activity_certified_company: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_certified_company_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_certified_company is invalid. Received: " + tag);
                    }
                    return new ActivityCertifiedCompanyBinding(bindingComponent, view);
                }
                case R.layout.activity_certified_personal: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_certified_personal_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_certified_personal is invalid. Received: " + tag);
                    }
                    return new ActivityCertifiedPersonalBinding(bindingComponent, view);
                }
                case R.layout.activity_pay: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_pay_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
                    }
                    return new ActivityPayBinding(bindingComponent, view);
                }
                case R.layout.activity_publish_four: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_publish_four_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_publish_four is invalid. Received: " + tag);
                    }
                    return new ActivityPublishFourBinding(bindingComponent, view);
                }
                case R.layout.activity_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    }
                    return new ActivitySettingBinding(bindingComponent, view);
                }
                // The tag literal repeats the layout name between "layout/" and "_0", and the
                // error message repeats it again. Renaming a layout therefore means changing the
                // case label, the tag literal and the message together, plus the matching entry in
                // getLayoutId.
                case R.layout.layout_common_order_content_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/layout_common_order_content_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_common_order_content_item is invalid. Received: " + tag);
                    }
                    return new LayoutCommonOrderContentItemBinding(bindingComponent, view);
                }
                case R.layout.layout_common_order_title_db: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/layout_common_order_title_db_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_common_order_title_db is invalid. Received: " + tag);
                    }
                    return new LayoutCommonOrderTitleDbBinding(bindingComponent, view);
                }
                case R.layout.layout_common_titlebar: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/layout_common_titlebar_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_common_titlebar is invalid. Received: " + tag);
                    }
                    return new LayoutCommonTitlebarBinding(bindingComponent, view);
                }
                // layout_common_titlebar and layout_common_titlebar_noback are separate layout ids
                // with separate tags. A view tagged for either one is rejected by the other's
                // case, because equals compares the whole string.
                case R.layout.layout_common_titlebar_noback: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/layout_common_titlebar_noback_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_common_titlebar_noback is invalid. Received: " + tag);
                    }
                    return new LayoutCommonTitlebarNobackBinding(bindingComponent, view);
                }
                case R.layout.layout_personal_certified: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/layout_personal_certified_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_personal_certified is invalid. Received: " + tag);
                    }
                    // Adding a layout needs a new case in this switch with its own tag literal and
                    // a matching entry in getLayoutId. Without both, the two lookups stop
                    // agreeing.
                    return new LayoutPersonalCertifiedBinding(bindingComponent, view);
                }
        }
        // Reached for any layoutId without a case. No tag check is made on this path, so an
        // untagged view paired with an unknown layout id returns null instead of throwing.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder. Each tag string accepted there appears here
     * mapped to the same layout id, so getDataBinder with a view tagged T and the layout id
     * getLayoutId(T) constructs a binding instead of throwing. The value 0 serves as the not-found
     * result for both a null tag and an unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is filtered out first and
        // given the same 0 used for unrecognised tags.
        if (tag == null) {
            return 0;
        }
        // A String switch matches with equals, so lookups are exact and case-sensitive, and the
        // order of the cases below does not affect the result. Example: "layout/activity_pay_0"
        // returns R.layout.activity_pay, while "layout/activity_pay_1" or "Layout/activity_pay_0"
        // reaches default and yields 0.
        switch(tag) {
            case "layout/item_order_publish_owner_0":
                return R.layout.item_order_publish_owner;
            case "layout/activity_order_0":
                return R.layout.activity_order;
            case "layout/fragment_order_invalied_list_0":
                return R.layout.fragment_order_invalied_list;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            case "layout/activity_follow_details_0":
                return R.layout.activity_follow_details;
            case "layout/item_mvvm_0":
                return R.layout.item_mvvm;
            case "layout/activity_my_follow_item_0":
                return R.layout.activity_my_follow_item;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/item_order_have_owner_0":
                return R.layout.item_order_have_owner;
            case "layout/activity_publish_one_0":
                return R.layout.activity_publish_one;
            case "layout/activity_publish_two_0":
                return R.layout.activity_publish_two;
            case "layout/fragment_order_have_list_0":
                return R.layout.fragment_order_have_list;
            case "layout/layout_common_titlebar_noback_0":
                return R.layout.layout_common_titlebar_noback;
            case "layout/fragment_find_0":
                return R.layout.fragment_find;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/layout_common_titlebar_0":
                return R.layout.layout_common_titlebar;
            case "layout/item_logistics_0":
                return R.layout.item_logistics;
            case "layout/fragment_driver_home_0":
                return R.layout.fragment_driver_home;
            case "layout/activity_certified_company_0":
                return R.layout.activity_certified_company;
            case "layout/fragment_driver_mine_0":
                return R.layout.fragment_driver_mine;
            case "layout/activity_follow_details_item_0":
                return R.layout.activity_follow_details_item;
            case "layout/activity_my_follow_0":
                return R.layout.activity_my_follow;
            case "layout/activity_publish_three_0":
                return R.layout.activity_publish_three;
            case "layout/item_order_invalied_owner_0":
                return R.layout.item_order_invalied_owner;
            case "layout/activity_address_add_0":
                return R.layout.activity_address_add;
            case "layout/layout_common_order_content_item_0":
                return R.layout.layout_common_order_content_item;
            case "layout/item_order_done_owner_0":
                return R.layout.item_order_done_owner;
            case "layout/fragment_order_publish_list_0":
                return R.layout.fragment_order_publish_list;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/fragment_order_done_list_0":
                return R.layout.fragment_order_done_list;
            case "layout/activity_certified_personal_0":
                return R.layout.activity_certified_personal;
            case "layout/activity_order_check_0":
                return R.layout.activity_order_check;
            case "layout/activity_publish_four_0":
                return R.layout.activity_publish_four;
            case "layout/fragment_owner_driver_home_0":
                return R.layout.fragment_owner_driver_home;
            case "layout/fragment_message_0":
                return R.layout.fragment_message;
            case "layout/layout_common_order_title_db_0":
                return R.layout.layout_common_order_title_db;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_order_check_item_0":
                return R.layout.activity_order_check_item;
            case "layout/activity_logistics_list_0":
                return R.layout.activity_logistics_list;
            case "layout/layout_personal_certified_0":
                return R.layout.layout_personal_certified;
            // An unrecognised tag leaves the switch here without an exception and shares the final
            // return of 0. From the result alone, a caller cannot tell an unknown tag from a null
            // one.
            default:
                break;
        }
        // Android resource ids are never 0, so this result cannot be confused with a real layout.
        return 0;
    }

    /**
     * Looks the id up in InnerBrLookup.sKeys. SparseArray.get returns null for a key with no
     * entry, so ids 0 to 11 give a name and any other id, such as 12 or -1, gives null. Example:
     * 11 returns "vm", 5 returns "clickListener" and 0 returns "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here triggers initialisation of InnerBrLookup, whose static block fills
        // the table before get runs. The JVM runs that block once under its class-initialisation
        // lock, so concurrent first calls all see the full table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The multi-view overload returns null for every layout id, including those the single-view
     * overload maps. No layout gets a binding through a View[] root, so callers of this overload
     * must handle null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Nested holder class, so its static table is built only when the class is first used, not
     * when DataBinderMapperImpl is loaded. Code that never converts an id never builds the table.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 12 matches the twelve put calls below, so filling the array
         * needs no growth. The field is final, but the SparseArray itself is mutable, and nothing
         * in this class puts or removes entries after the static block.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // The keys run from 0 to 11 with no gaps. After "_all" at key 0, the names follow in
            // alphabetical order. A lookup depends only on the key, so the order of these put
            // calls does not affect results.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "basebean");
            sKeys.put(3, "bean");
            sKeys.put(4, "beans");
            sKeys.put(5, "clickListener");
            sKeys.put(6, "data");
            sKeys.put(7, "home");
            sKeys.put(8, "image");
            sKeys.put(9, "messageAdapter");
            sKeys.put(10, "oiladapter");
            // 11 is the highest key, so convertBrIdToString returns null for any id above 11.
            sKeys.put(11, "vm");
        }
    }
}
