package com.google.android.gms.appindexing;

public final class R { private R() {}

    public static final class attr { private attr() {}

        public static final int buttonSize = 2130968712;

        public static final int circleCrop = 2130968728;
        public static final int colorScheme = 2130968751;

        public static final int imageAspectRatio = 2130968858;

        public static final int imageAspectRatioAdjust = 2130968859;

        public static final int scopeUris = 2130969099;
    }

    public static final class color { private color() {}

        public static final int common_action_bar_splitter = 2131099831;

        public static final int common_google_signin_btn_text_dark = 2131099832;

        public static final int common_google_signin_btn_text_dark_default = 2131099833;

        public static final int common_google_signin_btn_text_dark_disabled = 2131099834;

        public static final int common_google_signin_btn_text_dark_focused = 2131099835;

        public static final int common_google_signin_btn_text_dark_pressed = 2131099836;

        public static final int common_google_signin_btn_text_light = 2131099837;

        public static final int common_google_signin_btn_text_light_default = 2131099838;

        public static final int common_google_signin_btn_text_light_disabled = 2131099839;

        public static final int common_google_signin_btn_text_light_focused = 2131099840;

        public static final int common_google_signin_btn_text_light_pressed = 2131099841;

        public static final int common_plus_signin_btn_text_dark = 2131099842;

        public static final int common_plus_signin_btn_text_dark_default = 2131099843;

        public static final int common_plus_signin_btn_text_dark_disabled = 2131099844;

        public static final int common_plus_signin_btn_text_dark_focused = 2131099845;

        public static final int common_plus_signin_btn_text_dark_pressed = 2131099846;

        public static final int common_plus_signin_btn_text_light = 2131099847;

        public static final int common_plus_signin_btn_text_light_default = 2131099848;

        public static final int common_plus_signin_btn_text_light_disabled = 2131099849;

        public static final int common_plus_signin_btn_text_light_focused = 2131099850;

        public static final int common_plus_signin_btn_text_light_pressed = 2131099851;
    }

    public static final class drawable { private drawable() {}

        public static final int common_full_open_on_phone = 2131231474;

        public static final int common_google_signin_btn_icon_dark = 2131231475;

        public static final int common_google_signin_btn_icon_dark_disabled = 2131231476;

        public static final int common_google_signin_btn_icon_dark_focused = 2131231477;

        public static final int common_google_signin_btn_icon_dark_normal = 2131231478;

        public static final int common_google_signin_btn_icon_dark_pressed = 2131231479;

        public static final int common_google_signin_btn_icon_light = 2131231480;

        public static final int common_google_signin_btn_icon_light_disabled = 2131231481;

        public static final int common_google_signin_btn_icon_light_focused = 2131231482;

        public static final int common_google_signin_btn_icon_light_normal = 2131231483;

        public static final int common_google_signin_btn_icon_light_pressed = 2131231484;

        public static final int common_google_signin_btn_text_dark = 2131231485;

        public static final int common_google_signin_btn_text_dark_disabled = 2131231486;

        public static final int common_google_signin_btn_text_dark_focused = 2131231487;

        public static final int common_google_signin_btn_text_dark_normal = 2131231488;

        public static final int common_google_signin_btn_text_dark_pressed = 2131231489;

        public static final int common_google_signin_btn_text_light = 2131231490;

        public static final int common_google_signin_btn_text_light_disabled = 2131231491;

        public static final int common_google_signin_btn_text_light_focused = 2131231492;

        public static final int common_google_signin_btn_text_light_normal = 2131231493;

        public static final int common_google_signin_btn_text_light_pressed = 2131231494;

        public static final int common_ic_googleplayservices = 2131231495;

        public static final int common_plus_signin_btn_icon_dark = 2131231496;

        public static final int common_plus_signin_btn_icon_dark_disabled = 2131231497;

        public static final int common_plus_signin_btn_icon_dark_focused = 2131231498;

        public static final int common_plus_signin_btn_icon_dark_normal = 2131231499;

        public static final int common_plus_signin_btn_icon_dark_pressed = 2131231500;

        public static final int common_plus_signin_btn_icon_light = 2131231501;

        public static final int common_plus_signin_btn_icon_light_disabled = 2131231502;

        public static final int common_plus_signin_btn_icon_light_focused = 2131231503;

        public static final int common_plus_signin_btn_icon_light_normal = 2131231504;

        public static final int common_plus_signin_btn_icon_light_pressed = 2131231505;

        public static final int common_plus_signin_btn_text_dark = 2131231506;

        public static final int common_plus_signin_btn_text_dark_disabled = 2131231507;

        public static final int common_plus_signin_btn_text_dark_focused = 2131231508;

        public static final int common_plus_signin_btn_text_dark_normal = 2131231509;

        public static final int common_plus_signin_btn_text_dark_pressed = 2131231510;

        public static final int common_plus_signin_btn_text_light = 2131231511;

        public static final int common_plus_signin_btn_text_light_disabled = 2131231512;

        public static final int common_plus_signin_btn_text_light_focused = 2131231513;

        public static final int common_plus_signin_btn_text_light_normal = 2131231514;

        public static final int common_plus_signin_btn_text_light_pressed = 2131231515;
    }

    public static final class id { private id() {}

        public static final int adjust_height = 2131296360;

        public static final int adjust_width = 2131296361;

        public static final int auto = 2131296459;

        public static final int dark = 2131296641;

        public static final int icon_only = 2131296995;

        public static final int light = 2131297558;

        public static final int none = 2131298057;

        public static final int normal = 2131298058;

        public static final int standard = 2131298749;

        public static final int wide = 2131300370;

        public static final int wrap_content = 2131300373;
    }

    public static final class integer { private integer() {}

        public static final int google_play_services_version = 2131361805;
    }

    public static final class string { private string() {}

        public static final int auth_google_play_services_client_facebook_display_name = 2131689780;

        public static final int auth_google_play_services_client_google_display_name = 2131689781;

        public static final int common_google_play_services_api_unavailable_text = 2131689858;

        public static final int common_google_play_services_enable_button = 2131689859;

        public static final int common_google_play_services_enable_text = 2131689860;

        public static final int common_google_play_services_enable_title = 2131689861;

        public static final int common_google_play_services_install_button = 2131689862;

        public static final int common_google_play_services_install_text_phone = 2131689863;

        public static final int common_google_play_services_install_text_tablet = 2131689864;

        public static final int common_google_play_services_install_title = 2131689865;

        public static final int common_google_play_services_invalid_account_text = 2131689866;

        public static final int common_google_play_services_invalid_account_title = 2131689867;

        public static final int common_google_play_services_network_error_text = 2131689868;

        public static final int common_google_play_services_network_error_title = 2131689869;

        public static final int common_google_play_services_notification_ticker = 2131689870;

        public static final int common_google_play_services_restricted_profile_text = 2131689871;

        public static final int common_google_play_services_restricted_profile_title = 2131689872;

        public static final int common_google_play_services_sign_in_failed_text = 2131689873;

        public static final int common_google_play_services_sign_in_failed_title = 2131689874;

        public static final int common_google_play_services_unknown_issue = 2131689875;

        public static final int common_google_play_services_unsupported_text = 2131689876;

        public static final int common_google_play_services_unsupported_title = 2131689877;

        public static final int common_google_play_services_update_button = 2131689878;

        public static final int common_google_play_services_update_text = 2131689879;

        public static final int common_google_play_services_update_title = 2131689880;

        public static final int common_google_play_services_updating_text = 2131689881;

        public static final int common_google_play_services_updating_title = 2131689882;

        public static final int common_google_play_services_wear_update_text = 2131689883;

        public static final int common_open_on_phone = 2131689884;

        public static final int common_signin_button_text = 2131689885;

        public static final int common_signin_button_text_long = 2131689886;
    }

    public static final class styleable { private styleable() {}

        public static final int[] LoadingImageView = { 2130968728, 2130968858, 2130968859 };

        public static final int LoadingImageView_circleCrop = 0;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int[] SignInButton = { 2130968712, 2130968751, 2130969099 };

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;
    }
}
