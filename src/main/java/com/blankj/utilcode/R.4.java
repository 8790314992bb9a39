package com.blankj.utilcode;

public final class R {

  public static final class id {
    public static int id_7f0906ef = 2131298031;

    public static int id_7f0901f4 = 2131296756;

    public static int id_7f0905bb = 2131297723;

    public static int id_7f090064 = 2131296356;

    public static int id_7f0907f2 = 2131298290;

    public static int id_7f090323 = 2131297059;

    public static int id_7f090770 = 2131298160;

    public static int id_7f090062 = 2131296354;

    public static int id_7f0907f0 = 2131298288;

    public static int id_7f090759 = 2131298137;

    public static int id_7f090340 = 2131297088;

    public static int id_7f0905f4 = 2131297780;

    public static int id_7f090088 = 2131296392;

    public static int id_7f09006c = 2131296364;

    public static int id_7f090653 = 2131297875;

    public static int id_7f09021e = 2131296798;

    public static int id_7f090790 = 2131298192;

    public static int id_7f09065e = 2131297886;

    public static int id_7f090277 = 2131296887;

    public static int id_7f090070 = 2131296368;

    public static int id_7f0906d3 = 2131298003;

    public static int id_7f090065 = 2131296357;

    public static int id_7f090242 = 2131296834;

    public static int id_7f090269 = 2131296873;

    public static int id_7f0901c2 = 2131296706;

    public static int id_7f090661 = 2131297889;

    public static int id_7f090639 = 2131297849;

    public static int id_7f090067 = 2131296359;

    public static int id_7f0905a7 = 2131297703;

    public static int id_7f090278 = 2131296888;

    public static int id_7f0907c9 = 2131298249;

    public static int id_7f0906a5 = 2131297957;

    public static int id_7f0902e6 = 2131296998;

    public static int id_7f0906f7 = 2131298039;

    public static int id_7f09077a = 2131298170;

    public static int id_7f09006e = 2131296366;

    public static int id_7f090612 = 2131297810;

    public static int id_7f090275 = 2131296885;

    public static int id_7f090822 = 2131298338;

    public static int id_7f0906fe = 2131298046;

    public static int id_7f0906d4 = 2131298004;

    public static int id_7f0906f5 = 2131298037;

    public static int id_7f0901eb = 2131296747;

    public static int id_7f09083c = 2131298364;

    public static int id_7f0907cb = 2131298251;

    public static int id_7f09007c = 2131296380;

    public static int id_7f0905b2 = 2131297714;

    public static int id_7f09078c = 2131298188;

    public static int id_7f0906f6 = 2131298038;

    public static int id_7f0907cc = 2131298252;

    public static int id_7f090737 = 2131298103;

    public static int id_7f0906f2 = 2131298034;

    public static int id_7f0902a4 = 2131296932;

    public static int id_7f090325 = 2131297061;

    public static int id_7f090237 = 2131296823;

    public static int id_7f090329 = 2131297065;

    public static int id_7f09073d = 2131298109;

    public static int id_7f090663 = 2131297891;

    public static int id_7f090063 = 2131296355;

    public static int id_7f09073e = 2131298110;

    public static int id_7f090699 = 2131297945;

    public static int id_7f09069a = 2131297946;

    public static int id_7f090334 = 2131297076;

    public static int id_7f0906f0 = 2131298032;

    public static int id_7f090238 = 2131296824;

    public static int id_7f0906fd = 2131298045;

    public static int id_7f090208 = 2131296776;

    public static int id_7f09005e = 2131296350;

    public static int id_7f09077c = 2131298172;

    public static int id_7f0906ee = 2131298030;

    public static int id_7f0906d1 = 2131298001;

    public static int id_7f090319 = 2131297049;

    public static int id_7f090274 = 2131296884;

    public static int id_7f0906f9 = 2131298041;

    public static int id_7f09061f = 2131297823;

    public static int id_7f09077b = 2131298171;

    public static int id_7f09005d = 2131296349;

    public static int id_7f090725 = 2131298085;

    public static int id_7f0907b4 = 2131298228;

    public static int id_7f090809 = 2131298313;

    public static int id_7f0906fb = 2131298043;

    public static int id_7f0907c8 = 2131298248;

    public static int id_7f090705 = 2131298053;

    public static int id_7f09079d = 2131298205;

    public static int id_7f090060 = 2131296352;

    public static int id_7f0901ce = 2131296718;

    public static int id_7f09067d = 2131297917;

    public static int id_7f0907bf = 2131298239;

    public static int id_7f090068 = 2131296360;

    public static int id_7f0906fc = 2131298044;

    public static int id_7f0906ea = 2131298026;

    public static int id_7f09006a = 2131296362;

    public static int id_7f090724 = 2131298084;

    public static int id_7f0906fa = 2131298042;

    public static int id_7f090754 = 2131298132;

    public static int id_7f0902de = 2131296990;

    public static int id_7f090808 = 2131298312;

    public static int id_7f0906e2 = 2131298018;

    public static int id_7f090740 = 2131298112;

    public static int id_7f090072 = 2131296370;

    public static int id_7f0905d3 = 2131297747;

    public static int id_7f0905ba = 2131297722;

    public static int id_7f090704 = 2131298052;

    public static int id_7f09078f = 2131298191;

    public static int id_7f09080b = 2131298315;

    public static int id_7f0902cf = 2131296975;

    public static int id_7f0907f3 = 2131298291;

    public static int id_7f090630 = 2131297840;

    public static int id_7f0906f8 = 2131298040;

    public static int id_7f09073c = 2131298108;

    public static int id_7f09079e = 2131298206;

    public static int id_7f090276 = 2131296886;

    public static int id_7f0907bd = 2131298237;

    public static int id_7f090251 = 2131296849;

    public static int id_7f09063a = 2131297850;

    public static int id_7f090069 = 2131296361;

    public static int id_7f0902f1 = 2131297009;

    public static int id_7f09072c = 2131298092;

    public static int id_7f090611 = 2131297809;

    public static int id_7f0901e6 = 2131296742;

    public static int id_7f09006b = 2131296363;

    public static int id_7f090309 = 2131297033;

    public static int id_7f090239 = 2131296825;

    public static int id_7f09080a = 2131298314;

    public static int id_7f0902fe = 2131297022;

    public static int id_7f0905b7 = 2131297719;

    public static int id_7f0902a1 = 2131296929;

    public static int id_7f09033f = 2131297087;

    public static int id_7f090066 = 2131296358;

    public static int id_7f090637 = 2131297847;

    public static int id_7f09075a = 2131298138;

    public static int id_7f0902ce = 2131296974;

    public static int id_7f0907bc = 2131298236;

    public static int id_7f090250 = 2131296848;

    public static int id_7f09062f = 2131297839;

    public static int id_7f09081a = 2131298330;

    public static int id_7f09079c = 2131298204;

    public static int id_7f0907b1 = 2131298225;

    public static int id_7f090061 = 2131296353;

    public static int id_7f0902e1 = 2131296993;

    public static int id_7f0907b2 = 2131298226;

    public static int id_7f090213 = 2131296787;

    public static int id_7f090711 = 2131298065;

    public static int id_7f0907ca = 2131298250;

    public static int id_7f09078d = 2131298189;

    public static int id_7f09005f = 2131296351;

    public static int id_7f0907ab = 2131298219;

    public static int id_7f0905b8 = 2131297720;

    public static int id_7f0905f0 = 2131297776;

    public static int id_7f090266 = 2131296870;

    public static int id_7f090627 = 2131297831;
  }

  public static final class integer {
    public static int integer_7f0a0007 = 2131361799;

    public static int integer_7f0a0005 = 2131361797;

    public static int integer_7f0a0008 = 2131361800;

    public static int integer_7f0a0013 = 2131361811;

    public static int integer_7f0a0006 = 2131361798;

    public static int integer_7f0a0001 = 2131361793;

    public static int integer_7f0a0000 = 2131361792;

    public static int integer_7f0a0003 = 2131361795;

    public static int integer_7f0a0019 = 2131361817;

    public static int integer_7f0a001b = 2131361819;

    public static int integer_7f0a001a = 2131361818;

    public static int integer_7f0a001c = 2131361820;

    public static int integer_7f0a0012 = 2131361810;

    public static int integer_7f0a0004 = 2131361796;

    public static int integer_7f0a0002 = 2131361794;
  }

  public static final class interpolator {
    public static int interpolator_7f0b0008 = 2131427336;

    public static int interpolator_7f0b0007 = 2131427335;

    public static int interpolator_7f0b000a = 2131427338;

    public static int interpolator_7f0b0009 = 2131427337;
  }

  public static final class string {
    public static int string_7f110019 = 2131820569;

    public static int string_7f110007 = 2131820551;

    public static int string_7f110005 = 2131820549;

    public static int string_7f110014 = 2131820564;

    public static int string_7f11000f = 2131820559;

    public static int string_7f1100d6 = 2131820758;

    public static int string_7f1101db = 2131821019;

    public static int string_7f110011 = 2131820561;

    public static int string_7f110008 = 2131820552;

    public static int string_7f11011c = 2131820828;

    public static int string_7f1101b6 = 2131820982;

    public static int string_7f110015 = 2131820565;

    public static int string_7f11000a = 2131820554;

    public static int string_7f1101e9 = 2131821033;

    public static int string_7f110010 = 2131820560;

    public static int string_7f1101b8 = 2131820984;

    public static int string_7f110018 = 2131820568;

    public static int string_7f110013 = 2131820563;

    public static int string_7f1100dd = 2131820765;

    public static int string_7f110006 = 2131820550;

    public static int string_7f1100df = 2131820767;

    public static int string_7f11001a = 2131820570;

    public static int string_7f110001 = 2131820545;

    public static int string_7f1101b7 = 2131820983;

    public static int string_7f110000 = 2131820544;

    public static int string_7f110003 = 2131820547;

    public static int string_7f110016 = 2131820566;

    public static int string_7f11000b = 2131820555;

    public static int string_7f11000d = 2131820557;

    public static int string_7f110012 = 2131820562;

    public static int string_7f1101b9 = 2131820985;

    public static int string_7f110188 = 2131820936;

    public static int string_7f11000c = 2131820556;

    public static int string_7f110017 = 2131820567;

    public static int string_7f11000e = 2131820558;

    public static int string_7f11011b = 2131820827;

    public static int string_7f110009 = 2131820553;

    public static int string_7f110130 = 2131820848;

    public static int string_7f110004 = 2131820548;

    public static int string_7f1100bc = 2131820732;

    public static int string_7f110002 = 2131820546;

    public static int string_7f1101b4 = 2131820980;
  }

  public static final class style {
    public static int style_7f12005b = 2131886171;

    public static int style_7f1202a0 = 2131886752;

    public static int style_7f1200bc = 2131886268;

    public static int style_7f1201be = 2131886526;

    public static int style_7f12001f = 2131886111;

    public static int style_7f120240 = 2131886656;

    public static int style_7f120125 = 2131886373;

    public static int style_7f12006b = 2131886187;

    public static int style_7f12017c = 2131886460;

    public static int style_7f12010a = 2131886346;

    public static int style_7f120153 = 2131886419;

    public static int style_7f12015e = 2131886430;

    public static int style_7f12014e = 2131886414;

    public static int style_7f12000a = 2131886090;

    public static int style_7f1200a6 = 2131886246;

    public static int style_7f120193 = 2131886483;

    public static int style_7f1201ab = 2131886507;

    public static int style_7f120185 = 2131886469;

    public static int style_7f120129 = 2131886377;

    public static int style_7f12003b = 2131886139;

    public static int style_7f1202cd = 2131886797;

    public static int style_7f12008e = 2131886222;

    public static int style_7f120294 = 2131886740;

    public static int style_7f1201b8 = 2131886520;

    public static int style_7f120264 = 2131886692;

    public static int style_7f120007 = 2131886087;

    public static int style_7f1201ed = 2131886573;

    public static int style_7f1200a5 = 2131886245;

    public static int style_7f120165 = 2131886437;

    public static int style_7f120086 = 2131886214;

    public static int style_7f120040 = 2131886144;

    public static int style_7f12006e = 2131886190;

    public static int style_7f1200cb = 2131886283;

    public static int style_7f1200c3 = 2131886275;

    public static int style_7f12001a = 2131886106;

    public static int style_7f12019b = 2131886491;

    public static int style_7f12026e = 2131886702;

    public static int style_7f120015 = 2131886101;

    public static int style_7f12020a = 2131886602;

    public static int style_7f1200ea = 2131886314;

    public static int style_7f120171 = 2131886449;

    public static int style_7f1201aa = 2131886506;

    public static int style_7f1202de = 2131886814;

    public static int style_7f1201ff = 2131886591;

    public static int style_7f12004d = 2131886157;

    public static int style_7f12021d = 2131886621;

    public static int style_7f120279 = 2131886713;

    public static int style_7f120022 = 2131886114;

    public static int style_7f12010e = 2131886350;

    public static int style_7f120095 = 2131886229;

    public static int style_7f120293 = 2131886739;

    public static int style_7f120113 = 2131886355;

    public static int style_7f120177 = 2131886455;

    public static int style_7f120234 = 2131886644;

    public static int style_7f12004e = 2131886158;

    public static int style_7f1201ac = 2131886508;

    public static int style_7f12010c = 2131886348;

    public static int style_7f120173 = 2131886451;

    public static int style_7f12002e = 2131886126;

    public static int style_7f120017 = 2131886103;

    public static int style_7f12022c = 2131886636;

    public static int style_7f120179 = 2131886457;

    public static int style_7f120057 = 2131886167;

    public static int style_7f1201a5 = 2131886501;

    public static int style_7f12000b = 2131886091;

    public static int style_7f120127 = 2131886375;

    public static int style_7f1202d9 = 2131886809;

    public static int style_7f120236 = 2131886646;

    public static int style_7f1200b9 = 2131886265;
  }

  public static final class layout {
    public static int layout_7f0c002a = 2131492906;

    public static int layout_7f0c0018 = 2131492888;

    public static int layout_7f0c0236 = 2131493430;

    public static int layout_7f0c0016 = 2131492886;

    public static int layout_7f0c0025 = 2131492901;

    public static int layout_7f0c0020 = 2131492896;

    public static int layout_7f0c00d0 = 2131493072;

    public static int layout_7f0c00dc = 2131493084;

    public static int layout_7f0c0022 = 2131492898;

    public static int layout_7f0c0019 = 2131492889;

    public static int layout_7f0c00d4 = 2131493076;

    public static int layout_7f0c00d8 = 2131493080;

    public static int layout_7f0c0026 = 2131492902;

    public static int layout_7f0c001b = 2131492891;

    public static int layout_7f0c01c2 = 2131493314;

    public static int layout_7f0c01e0 = 2131493344;

    public static int layout_7f0c0021 = 2131492897;

    public static int layout_7f0c00da = 2131493082;

    public static int layout_7f0c0029 = 2131492905;

    public static int layout_7f0c0024 = 2131492900;

    public static int layout_7f0c01d2 = 2131493330;

    public static int layout_7f0c00d1 = 2131493073;

    public static int layout_7f0c0017 = 2131492887;

    public static int layout_7f0c00d2 = 2131493074;

    public static int layout_7f0c002b = 2131492907;

    public static int layout_7f0c0012 = 2131492882;

    public static int layout_7f0c020c = 2131493388;

    public static int layout_7f0c00d9 = 2131493081;

    public static int layout_7f0c0011 = 2131492881;

    public static int layout_7f0c0014 = 2131492884;

    public static int layout_7f0c0027 = 2131492903;

    public static int layout_7f0c001c = 2131492892;

    public static int layout_7f0c001e = 2131492894;

    public static int layout_7f0c01db = 2131493339;

    public static int layout_7f0c0023 = 2131492899;

    public static int layout_7f0c01da = 2131493338;

    public static int layout_7f0c00db = 2131493083;

    public static int layout_7f0c00d6 = 2131493078;

    public static int layout_7f0c001d = 2131492893;

    public static int layout_7f0c01fd = 2131493373;

    public static int layout_7f0c0028 = 2131492904;

    public static int layout_7f0c001f = 2131492895;

    public static int layout_7f0c01ff = 2131493375;

    public static int layout_7f0c00d3 = 2131493075;

    public static int layout_7f0c01fe = 2131493374;

    public static int layout_7f0c01c3 = 2131493315;

    public static int layout_7f0c001a = 2131492890;

    public static int layout_7f0c01d3 = 2131493331;

    public static int layout_7f0c00d5 = 2131493077;

    public static int layout_7f0c0015 = 2131492885;

    public static int layout_7f0c01df = 2131493343;

    public static int layout_7f0c002c = 2131492908;

    public static int layout_7f0c0013 = 2131492883;

    public static int layout_7f0c00d7 = 2131493079;
  }
}
