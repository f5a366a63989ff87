package com.welneren.lastcall;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int contents_text=0x7f050003;
        public static final int encode_view=0x7f050004;
        public static final int gray=0x7f050000;
        public static final int help_button_view=0x7f050005;
        public static final int help_view=0x7f050006;
        public static final int result_image_border=0x7f050007;
        public static final int result_minor_text=0x7f050008;
        public static final int result_points=0x7f050009;
        public static final int result_text=0x7f05000a;
        public static final int result_view=0x7f05000b;
        public static final int sbc_header_text=0x7f05000c;
        public static final int sbc_header_view=0x7f05000d;
        public static final int sbc_layout_view=0x7f05000f;
        public static final int sbc_list_item=0x7f05000e;
        public static final int sbc_page_number_text=0x7f050010;
        public static final int sbc_snippet_text=0x7f050011;
        public static final int share_text=0x7f050012;
        public static final int share_view=0x7f050013;
        public static final int status_text=0x7f050015;
        public static final int status_view=0x7f050014;
        public static final int transparent=0x7f050016;
        public static final int viewfinder_frame=0x7f050017;
        public static final int viewfinder_laser=0x7f050018;
        public static final int viewfinder_mask=0x7f050019;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int blank=0x7f020001;
        public static final int fancy_button_selector=0x7f020002;
        public static final int filler_icon=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int rounded_rect_no_gradient=0x7f020006;
        public static final int rounded_rect_w_gradient=0x7f020007;
        public static final int rowbackground=0x7f020008;
        public static final int rowbackgroundselected=0x7f020009;
        public static final int rowselector=0x7f02000a;
        public static final int toastshape=0x7f02000b;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f060000;
        public static final int et_phone=0x7f060002;
        public static final int find_button=0x7f060001;
        public static final int tv_lastcall=0x7f060003;
        public static final int tv_toast=0x7f060004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int toastview=0x7f030001;
    }
    public static final class string {
        public static final int apikey=0x7f040005;
        public static final int app_name=0x7f040000;
        public static final int calleranalytics_apikey=0x7f040004;
        public static final int find_button_label=0x7f040003;
        public static final int looking_for_number=0x7f040001;
        public static final int no_number=0x7f040002;
        public static final int str_africa_mostly=0x7f04000f;
        public static final int str_central_south_western_asia=0x7f040015;
        public static final int str_city=0x7f040006;
        public static final int str_colon=0x7f040018;
        public static final int str_comma=0x7f04001b;
        public static final int str_countrycode=0x7f04000a;
        public static final int str_dash=0x7f04001d;
        public static final int str_error=0x7f04000d;
        public static final int str_europe_mostly=0x7f040010;
        public static final int str_former_soviet_union=0x7f040013;
        public static final int str_latin_america_mostly=0x7f040011;
        public static final int str_left_paren=0x7f040019;
        public static final int str_north_america=0x7f04000e;
        public static final int str_npa=0x7f040007;
        public static final int str_one_blank=0x7f04001c;
        public static final int str_phonetype=0x7f040008;
        public static final int str_right_paren=0x7f04001a;
        public static final int str_southeast_asia_oceania_mostly=0x7f040012;
        public static final int str_special_services_east_asia_mostly=0x7f040014;
        public static final int str_state=0x7f04000b;
        public static final int str_timezone=0x7f04000c;
        public static final int str_unable_to_find_phone_number=0x7f040017;
        public static final int str_unknown_country=0x7f040016;
        public static final int str_zipcode=0x7f040009;
    }
}
