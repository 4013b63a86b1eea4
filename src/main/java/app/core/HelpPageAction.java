/*
 * Fills one help dialog section, chosen by a page number fixed at construction. The argument
 * passed to invoke is cast to a DialogScope, and the code calls its builders for the title, icon,
 * explanatory text, link suggestions through HelpLinks, and buttons. Five page numbers have their
 * own branch, and every other number falls through to the feature-request section. Most branches
 * also log an analytics event and mark the section as expandable but not expanded; the community
 * and contact-support branches do neither. The shared HelpLinks instance is passed to the
 * span-style suggestions and to the send-email handler.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Its only state is two final fields, so an instance builds the same section each time invoke
 * runs, whichever scope it is given.
 */
public final class HelpPageAction implements Action {
    /**
     * Passed to every addSuggestionWithSpan call and to the email button's MenuActionHandler; the
     * plain addSuggestion and addSupportLinks calls do not receive it.
     */
    public final HelpLinks links;

    /**
     * Selects the switch branch in invoke: 0 how-to, 1 Pro help, 2 community, 3 bug reports, 4
     * contact support, any other value feature requests.
     */
    public final int pageId;

    public HelpPageAction(HelpLinks links, int pageId) {
        this.pageId = pageId;
        this.links = links;
    }

    /**
     * Every branch casts the argument to DialogScope, so any other type throws ClassCastException
     * before anything is added. A null argument passes the cast but then fails on the first field
     * access. Every branch returns UnitValue.INSTANCE, so the result signals only completion.
     */
    @Override
    public Object invoke(Object parentContext) {
        switch (pageId) {
            case 0: {
                DialogScope ctx = ((DialogScope) (parentContext));
                // The event is logged before the scope is modified, so it is recorded even if a
                // later resource lookup throws.
                AnalyticsLogger.logEvent(Analytics.Companion, "help_dialog_how_to");
                // The expandable and expanded flags are always set as a pair, with expandable true
                // and expanded false; cases 1 and 3 and the default branch repeat the same pair.
                ctx.expandable = true;
                ctx.expanded = false;
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_section_how_to_title), null);
                ctx.icon = R.drawable.ic_ip_cat_books;
                ctx.iconVisible = true;
                // Three of the four how-to entries use the span variant with a null description
                // and one shared analytics tag. The alphabet entry, the only one here with a
                // description, goes through plain addSuggestion instead.
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_how_to_move_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.product.example/article/156-move-clock", "help_dialog_how_to_suggestion", 2);
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_how_to_customize_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.product.example/article/23-custom-clock", "help_dialog_how_to_suggestion", 2);
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_how_to_localize_alphabet_title), context.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.product.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_how_to_uninstall_launcher_title), null, R.drawable.ic_ip_act_delete, "https://help.product.example/article/66-uninstall-app", "help_dialog_how_to_suggestion", 2);
                // The spacer comes before the closing prompt and help-page button; case 1 ends
                // with the same three calls in the same order.
                ctx.addSpacer();
                DialogScope.addText(ctx, context.getText(R.string.not_what_you_are_looking_for), true, 12);
                // Across all help-page buttons in this switch, HelpPageLambda differs only in its
                // second argument (6, 7, 8, 9, 4, 5), so each button is built with a distinct
                // action.
                DialogScope.addButton(ctx, context.getText(R.string.button_open_help_page), null, new HelpPageLambda(3, 6, null), 6);
                return UnitValue.INSTANCE;
            }
            case 1: {
                DialogScope ctx = ((DialogScope) (parentContext));
                AnalyticsLogger.logEvent(Analytics.Companion, "help_dialog_pro");
                ctx.expandable = true;
                ctx.expanded = false;
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_section_pro_help_title), null);
                ctx.icon = R.drawable.ic_ip_act_niagara_pro;
                ctx.iconVisible = true;
                // There are two labelled groups, common issues and then information, each
                // introduced by addText. The suggestions in each group carry their own tag string,
                // so events from the two groups stay distinct.
                DialogScope.addText(ctx, context.getText(R.string.common_issues), false, 14);
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_pro_issues_lost_access_title), context.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.product.example/article/29-lost-access-to-pro", "help_dialog_pro_common_issues_suggestion");
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title), null, R.drawable.ic_ip_act_update, "https://help.product.example/article/10-purchase-help#I-want-to-upgrade-from-a-Pro-subscription-to-Pro-Lifet-Y4Y1N", "help_dialog_pro_common_issues_suggestion", 2);
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_pro_issues_refund_policy_title), null, R.drawable.ic_ip_cat_trading, "https://help.product.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Pro-yM8Zd", "help_dialog_pro_common_issues_suggestion", 2);
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_pro_issues_manage_subscription_title), null, R.drawable.ic_ip_act_credit_card, "https://help.product.example/article/10-purchase-help#Manage-active-subscription-Zm58v", "help_dialog_pro_common_issues_suggestion", 2);
                DialogScope.addText(ctx, context.getText(R.string.information), false, 14);
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_pro_information_all_features_title), context.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.product.example/article/40-pro-features", "help_dialog_pro_information_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_pro_information_switch_device_title), context.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.product.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_dialog_pro_information_price_title), null, R.drawable.ic_ip_cat_banking, "https://help.product.example/article/104-price-of-pro", "help_dialog_pro_information_suggestion", 2);
                ctx.addSpacer();
                DialogScope.addText(ctx, context.getText(R.string.not_what_you_are_looking_for), true, 12);
                DialogScope.addButton(ctx, context.getText(R.string.button_open_help_page), null, new HelpPageLambda(3, 7, null), 6);
                return UnitValue.INSTANCE;
            }
            case 2: {
                // This branch logs no analytics event and sets no expandable flags. Its body is
                // the title, icon, a description, and then whatever addSupportLinks builds when
                // passed true.
                DialogScope ctx = ((DialogScope) (parentContext));
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_section_community_title), null);
                ctx.icon = R.drawable.ic_ip_act_volunteer_activism;
                ctx.iconVisible = true;
                DialogScope.addText(ctx, context.getText(R.string.help_dialog_section_community_dialog_description), false, 14);
                HelpLinks.addSupportLinks(ctx, true);
                return UnitValue.INSTANCE;
            }
            case 3: {
                DialogScope ctx = ((DialogScope) (parentContext));
                AnalyticsLogger.logEvent(Analytics.Companion, "help_dialog_report_bug");
                ctx.expandable = true;
                ctx.expanded = false;
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_section_bug_reports_title), null);
                ctx.icon = R.drawable.ic_ip_act_bug;
                ctx.iconVisible = true;
                DialogScope.addText(ctx, context.getText(R.string.help_android_issues_header), false, 14);
                // The issue-tracker entry is the only span suggestion here with a description. It
                // passes null where the other calls pass a tag string, and its final argument
                // differs from the other span calls.
                HelpLinks.addSuggestionWithSpan(this.links, ctx, context.getText(R.string.help_android_issues_upvote_issues_title), context.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.product.example/article/174-bug-reports-on-androids-issue-tracker", null, 16);
                DialogScope.addText(ctx, context.getText(R.string.commonly_reported), false, 14);
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), context.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.product.example/article/163-commonly-reported-bugs#-App-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.product.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.product.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // Two buttons close this section with no spacer or prompt text before them, unlike
                // cases 0 and 1.
                DialogScope.addButton(ctx, context.getText(R.string.button_all_reported_bugs), null, new HelpPageLambda(3, 8, null), 6);
                DialogScope.addButton(ctx, context.getText(R.string.button_report_bug), null, new HelpPageLambda(3, 9, null), 6);
                return UnitValue.INSTANCE;
            }
            case 4: {
                // The steps run in this order: a header and description, the links from
                // addSupportLinks with false, a spacer, a prompt, and finally the email button.
                DialogScope ctx = ((DialogScope) (parentContext));
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_contact_support_title), null);
                ctx.icon = R.drawable.ic_ip_act_mail;
                ctx.iconVisible = true;
                DialogScope.addHeader(ctx, context.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
                DialogScope.addText(ctx, context.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), false, 14);
                HelpLinks.addSupportLinks(ctx, false);
                ctx.addSpacer();
                DialogScope.addText(ctx, context.getText(R.string.help_dialog_contact_support_dialog_direct_description), true, 12);
                // MenuActionHandler receives this action's own HelpLinks, so the email button uses
                // the same links object as the rest of the dialog.
                DialogScope.addButton(ctx, context.getText(R.string.help_dialog_contact_support_dialog_send_email_action), null, new MenuActionHandler(this.links, null, 8), 6);
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for pageId 5 and any value outside 0 to 4, negatives included; for
                // example, pageId 7 and -1 both build the feature-request section.
                DialogScope ctx = ((DialogScope) (parentContext));
                AnalyticsLogger.logEvent(Analytics.Companion, "help_dialog_request_feature");
                ctx.expandable = true;
                ctx.expanded = false;
                Context context = ctx.context;
                ctx.setTitle(context.getText(R.string.help_dialog_section_feature_requests_title), null);
                ctx.icon = R.drawable.ic_ip_act_light_bulb;
                ctx.iconVisible = true;
                DialogScope.addText(ctx, context.getText(R.string.commonly_requested), false, 14);
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_feature_request_work_profiles_title), context.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.product.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_feature_request_widgets_title), context.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.product.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_feature_request_folder_improvements_title), context.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.product.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                HelpLinks.addSuggestion(ctx, context.getText(R.string.help_dialog_feature_request_visual_customizations_title), context.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.product.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                // HelpPageLambda is built here with second arguments 4 and 5, distinct from the 6
                // to 9 used in the earlier sections.
                DialogScope.addButton(ctx, context.getText(R.string.button_all_feature_requests), null, new HelpPageLambda(3, 4, null), 6);
                DialogScope.addButton(ctx, context.getText(R.string.button_request_feature), null, new HelpPageLambda(3, 5, null), 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
