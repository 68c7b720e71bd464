package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099751;
        public static final int emui_color_gray_10 = 2131099752;
        public static final int emui_color_gray_7 = 2131099753;
        public static final int upsdk_blue_text_007dff = 2131099823;
        public static final int upsdk_category_button_select_pressed = 2131099824;
        public static final int upsdk_color_gray_1 = 2131099825;
        public static final int upsdk_color_gray_10 = 2131099826;
        public static final int upsdk_color_gray_7 = 2131099827;
        public static final int upsdk_white = 2131099828;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166015;
        public static final int upsdk_margin_m = 2131166016;
        public static final int upsdk_margin_xs = 2131166017;
        public static final int upsdk_master_body_2 = 2131166018;
        public static final int upsdk_master_subtitle = 2131166019;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231316;
        public static final int upsdk_cancel_bg = 2131231317;
        public static final int upsdk_cancel_normal = 2131231318;
        public static final int upsdk_cancel_pressed_bg = 2131231319;
        public static final int upsdk_third_download_bg = 2131231320;
        public static final int upsdk_update_all_button = 2131231321;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296272;
        public static final int allsize_textview = 2131296303;
        public static final int appsize_textview = 2131296311;
        public static final int cancel_bg = 2131296334;
        public static final int cancel_imageview = 2131296335;
        public static final int content_layout = 2131296358;
        public static final int content_textview = 2131296359;
        public static final int divider = 2131296395;
        public static final int download_info_progress = 2131296396;
        public static final int enable_service_text = 2131296400;
        public static final int hms_message_text = 2131296486;
        public static final int hms_progress_bar = 2131296487;
        public static final int hms_progress_text = 2131296488;
        public static final int name_layout = 2131296682;
        public static final int name_textview = 2131296683;
        public static final int scroll_layout = 2131296884;
        public static final int size_layout = 2131296911;
        public static final int third_app_dl_progress_text = 2131296960;
        public static final int third_app_dl_progressbar = 2131296961;
        public static final int third_app_warn_text = 2131296962;
        public static final int version_layout = 2131297220;
        public static final int version_textview = 2131297221;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427396;
        public static final int hms_download_progress = 2131427615;
        public static final int upsdk_app_dl_progress_dialog = 2131427794;
        public static final int upsdk_ota_update_view = 2131427795;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558468;
        public static final int hms_abort = 2131558509;
        public static final int hms_abort_message = 2131558510;
        public static final int hms_base_google = 2131558511;
        public static final int hms_base_vmall = 2131558512;
        public static final int hms_bindfaildlg_message = 2131558513;
        public static final int hms_bindfaildlg_title = 2131558514;
        public static final int hms_cancel = 2131558515;
        public static final int hms_check_failure = 2131558516;
        public static final int hms_check_no_update = 2131558517;
        public static final int hms_checking = 2131558518;
        public static final int hms_confirm = 2131558519;
        public static final int hms_download_failure = 2131558520;
        public static final int hms_download_no_space = 2131558521;
        public static final int hms_download_retry = 2131558522;
        public static final int hms_downloading = 2131558523;
        public static final int hms_downloading_loading = 2131558524;
        public static final int hms_downloading_new = 2131558525;
        public static final int hms_gamebox_name = 2131558526;
        public static final int hms_install = 2131558527;
        public static final int hms_install_message = 2131558528;
        public static final int hms_retry = 2131558532;
        public static final int hms_update = 2131558533;
        public static final int hms_update_continue = 2131558534;
        public static final int hms_update_message = 2131558535;
        public static final int hms_update_message_new = 2131558536;
        public static final int hms_update_nettype = 2131558537;
        public static final int hms_update_title = 2131558538;
        public static final int upsdk_app_dl_installing = 2131558768;
        public static final int upsdk_app_download_info_new = 2131558769;
        public static final int upsdk_app_size = 2131558770;
        public static final int upsdk_app_version = 2131558771;
        public static final int upsdk_cancel = 2131558772;
        public static final int upsdk_checking_update_prompt = 2131558773;
        public static final int upsdk_choice_update = 2131558774;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131558775;
        public static final int upsdk_detail = 2131558776;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131558777;
        public static final int upsdk_install = 2131558778;
        public static final int upsdk_no_available_network_prompt_toast = 2131558779;
        public static final int upsdk_ota_app_name = 2131558780;
        public static final int upsdk_ota_cancel = 2131558781;
        public static final int upsdk_ota_force_cancel_new = 2131558782;
        public static final int upsdk_ota_notify_updatebtn = 2131558783;
        public static final int upsdk_ota_title = 2131558784;
        public static final int upsdk_storage_utils = 2131558785;
        public static final int upsdk_store_url = 2131558786;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131558787;
        public static final int upsdk_third_app_dl_install_failed = 2131558788;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131558789;
        public static final int upsdk_update_check_no_new_version = 2131558790;
        public static final int upsdk_updating = 2131558791;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131624351;

        private style() {
        }
    }
}
