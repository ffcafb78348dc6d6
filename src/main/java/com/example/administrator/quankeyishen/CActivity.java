/*
 * Shows a two-level symptom picker: a left list of body-area categories and a right list of
 * symptoms for the tapped category, then opens Result with the chosen symptom's key. onCreate
 * fills strs with category names from the region returned by Data.getRegion(): all seventeen names
 * in strs1 for "baby", otherwise a subset from getinput, which falls back to strs1. MyAdapter
 * renders strs and keeps its own highlight state. Tapping a category finds its static array,
 * splits each "key$label" entry into a map and binds the labels to the second ListView. Tapping a
 * symptom sends the part before '$' as the "sympinput" extra.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CActivity extends Activity {
    /**
     * Kept as a field so the category click listener can move the highlight and refresh the list.
     */
    MyAdapter adapter;
    private String pre = "baby";
    private ListView lv;
    private ListView lv2;
    /**
     * Category names shown in the left list. Both MyAdapter and the click handler read it, so it
     * must be assigned before the adapter is attached.
     */
    public String strs[];
    /**
     * Its order is the left-list order for the "baby" region, and getinput also returns it when no
     * region matches.
     */
    public static final String strs1[] = {"全身症状","皮肤","头面部", "眼", "耳鼻", "口咽", "颈肩部",
            "胸部","女_胸部","腹部", "腰背部","会阴及臀部", "女_会阴及臀","上肢", "手部","下肢", "足部"};
    /**
     * Each entry is "key$label". The key before '$' is what Result receives, and the label after
     * it is what the user sees, e.g. "脱发$脱发" in 皮肤 splits into the key 脱发 and the label 脱发. The
     * same key can appear in several arrays, e.g. 出血倾向┼ in both 全身症状 and 皮肤.
     */
    private static final String 全身症状[]={"抽搐与惊厥┼$抽搐与惊厥","出血倾向┼$出血倾向（刷牙出血等）","盗汗┼$盗汗（晚上睡觉大量出汗）","低体温〈36$体温低","第二性征发育异常_第二性征缺失$性器官不发育（乳房及生殖器不发育）",
            "第二性征发育异常_第二性征早熟$性早熟",
            "多饮多食┼$多饮多食","发绀┼$全身发紫","发热┼$发热","乏力┼$浑身没劲","关节肿胀┼$多处关节肿胀","骨痛┼$骨痛","呼吸频率_减慢〈12次╱分$呼吸减慢",
            "呼吸频率_增快〉20次╱分$呼吸增快","黄疸┼$全身皮肤发黄","肌无力┼$肌无力","精神行为异常┼$精神行为异常","静脉曲张┼$静脉曲张","冷汗┼$冷汗",
            "脉搏低〈60次╱分$心跳慢〈60次╱分","脉搏快〉100次╱分$心跳快〉100次╱分",
            "怕热多汗┼$怕热多汗","全身肌肉酸痛┼$全身肌肉酸痛","全身性水肿$全身水肿","收缩压_低〈90mmhg$收缩压_低〈90"
            ,"收缩压_高〉140mmhg$收缩压_高〉140","舒张压_低〈90mmhg$舒张压_低〈90",
            "舒张压_高〉90mmhg$舒张压_高〉90","水肿┼$水肿","瘫痪┼$瘫痪","体格发育异常_异常矮小$身材异常矮小","体格发育异常_异常高大$身材异常高大",
            "体格发育异常_肢端肥大$手脚异常肥大","体味_丙酮味$体味异常（丙酮味）","体味_大蒜味（农药味）$体味异常（农药味）",
            "体味_酒精味$体味异常（酒精味）","体味_烂苹果味$体味异常（烂苹果味）","体味_鼠尿味$体味异常（鼠尿味）","异常闭经┼$异常闭经",
            "异常肥胖┼$异常肥胖","异常消瘦┼$异常消瘦","异食癖┼$乱吃东西（吃土等）","意识障碍┼$神志不清","营养_不良$消瘦","营养_过度（肥胖）$肥胖","智力发育异常_智力低下$智力低下"};
    private static final String 皮肤[]={"表皮剥脱┼$表皮剥脱","出血倾向┼$出血倾向（刷牙出血等）","多毛┼$多毛","发绀┼$全身发紫","黄疸┼$全身皮肤发黄","结节性红斑┼$结节性红斑","静脉曲张┼$静脉曲张","淋巴结肿大┼$淋巴结肿大","毛发脱落┼$毛发脱落","皮肤红肿热┼$皮肤红肿热","皮肤厚度_菲薄$皮肤菲薄","皮肤溃疡┼$皮肤溃疡","皮肤黏膜弹性_差$皮肤弹性差",
            "皮肤黏膜湿度_潮湿多汗$皮肤潮湿多汗","皮肤瘙痒┼$全身皮肤瘙痒","皮肤粘膜出血┼$皮肤粘膜出血","皮肤赘生物┼$皮肤新生物","皮肤紫纹┼$皮肤紫色条纹","色素沉着┼$色素沉着","水肿┼$皮肤水肿","脱发$脱发","脱屑┼$脱屑"
            ,"象皮肿样改变┼$象皮肿（又粗又厚象大象皮肤）","针眼（伤口）出血不止$针眼（伤口）出血不止","蜘蛛痣┼$蜘蛛痣（象蜘蛛样的痣）"
    };
    private static final String 头面部[] = {"流延┼$流口水","面部_苍白┼$面部苍白","面部_单侧面部无汗┼$单侧面部无汗","面部_耳根部（腮腺）包块┼$耳根部包块","面部_感觉异常┼$面部感觉异常",
            "面部_青紫伴肿胀┼$面部青紫伴肿胀","面部_运动障碍┼$面部运动障碍","颞浅动脉_增粗变硬$颞浅动脉(耳前血管)增粗变硬","头痛┼$头痛",
            "眩晕┼$眩晕","意识障碍┼$神志不清","晕厥┼$昏迷","张口受限┼$张口受限","阵发性面色苍白┼$阵发性面色苍白","阵发性面色潮红┼$阵发性面色潮红"};
    private static final String 眼[] = {"玻璃体┼$玻璃体异常","巩膜黄染┼$眼睛发黄","黑曚┼$一时看不见东西","幻视┼$幻视","角膜异常┼$角膜异常","结膜异常┼$结膜异常","晶状体┼$晶状体异常",
            "色觉异常┼$色觉异常","视力下降$视力下降","视乳头水肿┼$视乳头水肿","视网膜┼$视网膜异常","视野异常┼$视野异常","瞳孔异常┼$瞳孔异常","突眼┼$眼球突出","眼部干涩异物感┼$眼部干涩异物感","眼部疼痛┼$眼部疼痛",
            "眼眶疼痛┼$眼眶疼痛","眼脸异常┼$眼脸异常","眼球异常┼$眼球异常","眼球运动异常$眼球运动异常","眼球震颤$眼球震颤(双眼来回转)"};
    private static final String 耳鼻[] = {"鼻_鼻腔分泌物┼$鼻腔有分泌物","鼻_鼻腔粘膜肿胀$鼻腔粘膜肿胀","鼻_鼻中隔偏曲$鼻中隔偏曲","鼻_嗅觉障碍┼$嗅觉障碍",
            "鼻塞┼$鼻塞","鼻痒┼$鼻痒","耳鸣┼$耳鸣","呼吸困难┼$呼吸困难","幻听┼$幻听","流涕┼$流鼻涕","颅内异常杂音┼$颅内异常杂音","喷嚏┼$打喷嚏","乳突_瘀斑$耳后淤青",
            "听力下降┼$听力下降","外耳道_恶臭$外耳道恶臭","外耳道_红肿$外耳道红肿","外耳道_疼痛$外耳道疼痛"};
    private static final String 口咽[] = {"扁桃体_充血┼$扁桃体充血","扁桃体_点片状分泌物$扁桃体点片状分泌物","扁桃体_滤泡增生┼$扁桃体滤泡增生",
            "扁桃体_膜状状分泌物$扁桃体膜状状分泌物","扁桃体_肿大$扁桃体肿大","喘息┼$喘息","多饮多食┼$多饮多食"
            ,"呃逆┼$打嗝","咯血┼$咯血","喉头水肿┼$喉头水肿","呼吸困难┼$呼吸困难",
            "咳嗽与咳痰┼$咳嗽与咳痰","口唇_苍白$口唇苍白","口唇_发绀$口唇发紫","口唇_疱疹$口唇疱疹",
            "口唇_樱桃红色$口唇樱桃红色","口渴┼$口渴","口腔粘膜_出血$口腔粘膜出血","口腔粘膜_溃疡$口腔溃疡","口腔粘膜_疱疹$口腔粘膜疱疹",
            "流延┼$流口水","呕血┼$呕血","龋齿┼$龋齿(蛀牙)","舌_偏斜$伸舌偏向一侧","舌_味觉障碍$味觉障碍","舌_运动障碍$舌运动障碍","舌_肿胀$舌肿胀",
            "舌痛┼$舌痛","声嘶┼$声音嘶哑","吞咽困难┼$吞咽困难","牙龈_溃疡$牙龈溃疡","咽_红肿┼$咽部红肿","咽_滤泡增生┼$咽滤泡增生","咽_疱疹┼$咽疱疹","咽喉痉挛┼$咽喉痉挛","咽痛┼$咽痛","咽痒┼$咽痒",
            "厌油┼$怕吃油荤","异食癖┼$乱吃东西(吃土等)","饮水呛咳┼$饮水呛咳","张口受限┼$张口受限"};
    private static final String 颈肩部[] = {"肩关节_各方向活动均受限$肩关节活动受限","肩关节_肩部弥漫性压痛$肩部弥漫性压痛",
            "肩关节_强直┼$肩关节强直(固定)","肩关节_外展活动受限$肩关节外展活动受限","肩关节_肿胀┼$肩关节_肿胀","角弓反张┼$角弓反张","颈部包块┼$颈部包块",
            "颈动脉异常搏动┼$颈动脉异常搏动","颈肩痛┼$颈肩痛","颈静脉怒张$颈静脉怒张","颈前区疼痛┼$颈前区疼痛","颈项强直┼$颈项强直"};
    /**
     * Holds every 胸部 entry plus the breast-skin and nipple entries, and is used for the female
     * chest region.
     */
    private static final String 女_胸部[] = {"喘息┼$喘息","咯血┼$咯血","呼吸困难┼$呼吸困难",
            "呼吸频率_减慢〈12次╱分$呼吸减慢","呼吸频率_增快〉20次╱分$呼吸增快","咳嗽与咳痰┼$咳嗽与咳痰","肋间隙_增宽$肋间隙增宽","乳房包块┼$乳房包块",
            "乳房皮肤_回缩（酒窝征）┼$乳房皮肤回缩（象酒窝）","乳房皮肤_局部红肿┼$乳房皮肤局部红肿",
            "乳房皮肤_水肿（橘皮征）┼$乳房皮肤水肿（象桔子皮）","乳房疼痛┼$乳房疼痛",
            "乳头_溢液$乳头溢液","乳头回缩_后天性（近期）$乳头回缩（近期）",
            "乳头皲裂┼$乳头皲裂","心前区隆起┼$心前区隆起","胸壁静脉曲张┼$胸壁静脉曲张","胸壁压痛┼$胸壁压痛",
            "胸部包块┼$胸部包块","胸廓畸形_鸡胸$胸廓畸形_鸡胸","胸廓畸形_桶状胸$胸廓畸形_桶状胸",
            "胸廓挤压痛┼$胸廓挤压痛","胸廓局部隆起┼$胸廓局部隆起","胸廓扩张受限┼$胸廓扩张受限",
            "胸痛┼$胸痛","腋窝包块┼$腋窝包块","腋窝淋巴结肿大$腋窝淋巴结肿大"};
    private static final String 胸部[] = {"喘息┼$喘息","咯血┼$咯血",
            "呼吸困难┼$呼吸困难","呼吸频率_减慢〈12次╱分$呼吸减慢","呼吸频率_增快〉20次╱分$呼吸增快","咳嗽与咳痰┼$咳嗽与咳痰",
            "肋间隙_增宽$肋间隙增宽","乳房包块┼$乳房包块","乳房疼痛┼$乳房疼痛","心前区隆起┼$心前区隆起","胸壁静脉曲张┼$胸壁静脉曲张",
            "胸壁压痛┼$胸壁压痛","胸部包块┼$胸部包块","胸廓畸形_鸡胸$胸廓畸形_鸡胸","胸廓畸形_桶状胸$胸廓畸形_桶状胸","胸廓挤压痛┼$胸廓挤压痛",
            "胸廓局部隆起┼$胸廓局部隆起","胸廓扩张受限┼$胸廓扩张受限","胸痛┼$胸痛","腋窝包块┼$腋窝包块","腋窝淋巴结肿大$腋窝淋巴结肿大" };
    private static final String 腹部[] = {"嗳气┼$嗳气","便秘┼$便秘","便血┼$便血","反酸┼$反酸","腹部_腹壁静脉曲张┼$腹壁静脉曲张",
            "腹部_腹部膨隆┼$腹部膨隆","腹部_腹纹┼$腹纹","腹部包块┼$腹部包块","腹痛_肝区痛$肝区痛","腹痛_剑突下痛$剑突下痛","腹痛_弥漫性（全腹）$全腹痛","腹痛_脐周痛$脐周痛",
            "腹痛_右上腹痛$右上腹痛","腹痛_右下腹痛$右下腹痛","腹痛_中上腹痛$中上腹痛","腹痛_中下腹痛$中下腹痛","腹痛_左上腹痛$左上腹痛",
            "腹痛_左下腹痛$左下腹痛","腹泻┼$腹泻","腹胀┼$腹胀","里急后重┼$里急后重(总是想解大便)","烧心感┼$烧心感","吞咽困难┼$吞咽困难"};
    private static final String 腰背部[] = {"腰背部包块┼$腰背部包块","腰背痛┼$腰背痛","脊柱_活动受限┼$脊柱活动受限","颈椎_叩击痛┼$颈椎叩击痛",
            "胸椎_叩击痛┼$胸椎叩击痛","腰椎_叩击痛┼$腰椎叩击痛"};
    /**
     * Differs from 女_会阴及臀 by entries such as 龟头, 男尿道口 and 阴囊. 女_会阴及臀 instead has 白带异常 and 异常阴道出血.
     */
    private static final String 会阴及臀部[] = {"便秘┼$便秘","便血┼$便血","不孕┼$不孕","多尿┼$多尿","腹股沟包块┼$大腿根部包块","腹泻┼$腹泻","肛门疼痛┼$肛门疼痛","肛门停止排气排便┼$肛门停止排气排便","肛门直肠包块┼$肛门直肠包块","肛门直肠压痛（无包块）┼$肛门直肠压痛","肛门坠胀感┼$肛门坠胀感","肛缘裂口┼$肛门有裂口","肛周红肿┼$肛周红肿","肛周瘘管┼$肛周瘘管","肛周瘙痒┼$肛周瘙痒","肛周疼痛┼$肛周疼痛","龟头_包块$龟头包块","龟头_溃疡$龟头溃疡","会阴部瘙痒┼$会阴部瘙痒",
            "会阴部疼痛┼$会阴部疼痛","会阴部瘀斑┼$会阴部瘀青","会阴部肿胀┼$会阴部肿胀","里急后重┼$里急后重(总想解大便)","男尿道口红肿┼$男尿道口红肿","男尿道口浆液性分泌物$男尿道口浆液性分泌物","男尿道口脓性分泌物$男尿道口脓性分泌物","尿道口出血┼$男尿道口出血","尿道口滴白┼$男尿道口滴白","尿失禁┼$尿失禁","排尿困难┼$排尿困难","乳糜尿┼$乳糜尿","少尿无尿┼$少尿无尿","陶土便┼$大便灰白色","臀部（骨盆）_叩击痛┼$骨盆叩击痛","臀部（骨盆）_压痛┼$骨盆压痛","血尿┼$血尿","阳痿┼$\"阳痿","夜尿增多┼$夜尿增多","阴毛稀疏╱缺如$阴毛稀疏╱缺如","阴毛增多$阴毛增多","阴囊包块┼$阴囊包块","阴囊红肿热┼$阴囊红肿热","阴囊瘀斑┼$阴囊瘀青","阴囊坠胀感┼$阴囊坠胀感"};
    private static final String 女_会阴及臀[] = {"白带异常┼$白带异常","便秘┼$便秘","便血┼$便血","不孕┼$不孕","多尿┼$多尿","腹股沟包块┼$大腿根部包块","腹泻┼$腹泻","肛门疼痛┼$肛门疼痛","肛门停止排气排便┼$肛门停止排气排便","肛门直肠包块┼$肛门直肠包块","肛门直肠压痛（无包块）┼$肛门直肠压痛","肛门坠胀感┼$肛门坠胀感",
        "肛缘裂口┼$肛门有裂口","肛周红肿┼$肛周红肿","肛周瘘管┼$肛周瘘管","肛周瘙痒┼$肛周瘙痒","肛周疼痛┼$肛周疼痛",
        "会阴部瘙痒┼$会阴部瘙痒","会阴部疼痛┼$会阴部疼痛","会阴部瘀斑┼$会阴部瘀青","会阴部肿胀┼$会阴部肿胀","里急后重┼$里急后重(总想解大便)",
        "尿失禁┼$尿失禁","排尿困难┼$排尿困难","乳糜尿┼$乳糜尿","少尿无尿┼$少尿无尿","陶土便┼$大便灰白色","臀部（骨盆）_叩击痛┼$骨盆叩击痛","臀部（骨盆）_压痛┼$骨盆压痛","血尿┼$血尿",
        "夜尿增多┼$夜尿增多","异常闭经┼$异常闭经","异常阴道出血┼$异常阴道出血","阴毛稀疏╱缺如$阴毛稀疏╱缺如","阴毛增多$阴毛增多"};
    private static final String 上肢[] = {"肱动脉搏动减弱（消失）$肱动脉搏动减弱","骨痛┼$骨痛","关节肿胀┼$关节肿胀","肩关节痛$肩关节痛","前臂（尺桡骨）_包块$前臂包块","前臂（尺桡骨）_活动受限┼$前臂活动受限","前臂（尺桡骨）_肿胀┼$前臂肿胀",
        "上臂（肱骨）_肿胀┼$上臂肿胀","上臂（肱骨）─包块$上臂包块","腕关节痛$腕关节痛","肢体麻木_单侧上肢麻木$单侧上肢麻木","肢体麻木_双侧上肢麻木$双侧上肢麻木"
        ,"肢体疼痛_单侧上肢疼痛$单侧上肢疼痛","肢体疼痛_双侧上肢疼痛$双侧上肢疼痛","肘关节_肱骨外上髁压痛$肘关节外上方压痛","肘关节_桡骨小头处压痛$肘关节_桡骨小头处压痛",
        "肘关节_肘关节弥漫性压痛$肘关节弥漫性压痛","肘关节痛$肘关节痛"};
    private static final String 手部[] = {"手_包块$手部包块","手_大鱼际╱拇指肿胀$大拇指根部肿胀",
            "手_感觉功能障碍┼$手部感觉功能障碍","手_骨压痛$手部骨压痛","手_夹纸试验┼$夹纸试验异常(手指不能夹纸)","手_屈腕试验┼$屈腕试验异常(不能屈腕)",
            "手_全手掌肿胀$全手掌肿胀","手_小鱼际╱掌根肿胀$手掌根肿胀","手_运动功能障碍┼$手运动功能障碍","手_掌心及掌背肿胀$掌心及掌背肿胀","手_指关节弹响（拨）现象┼$指关节弹响(弯手指有弹响)",
            "手_指关节肿胀$手指关节肿胀","手_指节（端）肿胀$指节或指尖肿胀","肢端麻木/刺痛┼$肢端麻木/刺痛"};
    private static final String 下肢[] = {"跛行┼$跛行","大腿（股骨）_包块$大腿包块","大腿（股骨）_弥漫性压痛$大腿弥漫性压痛","大腿（股骨）_沿坐骨神经压痛$坐骨神经压痛",
            "大腿（股骨）_肿胀┼$大腿肿胀","大隐静脉曲张┼$大隐静脉曲张","骶髂关节_压痛┼$骶髂关节压痛","骨痛┼$骨痛","踝关节_骨性包块$踝关节骨性包块","踝关节_软组织包块$踝关节软组织包块",
            "踝关节_压痛┼$踝关节压痛","踝关节_肿胀┼$踝关节肿胀","肌无力┼$肌无力","髋关节_压痛┼$髋关节压痛","髋关节_肿胀┼$髋关节肿胀","膝关节_骨性包块$膝关节骨性包块","膝关节_腘窝包块$腘窝包块(膝关节后方包块)","膝关节_压痛┼$膝关节压痛",
            "膝关节_肿胀┼$膝关节肿胀","小腿（胫腓骨）_包块$小腿包块","小腿（胫腓骨）_腓肠肌压痛$腓肠肌压痛(小腿后方肌肉压痛)","小腿（胫腓骨）_弥漫性压痛$小腿弥漫性压痛",
            "小腿（胫腓骨）_肿胀┼$小腿肿胀","小隐静脉曲张┼$小隐静脉曲张(小腿外后侧静脉曲张)","肢体麻木_单侧下肢麻木$单侧下肢麻木","肢体麻木_双侧下肢麻木$双侧下肢麻木","肢体疼痛_单侧下肢疼痛$单侧下肢疼痛","肢体疼痛_双侧下肢疼痛$双侧下肢疼痛"};
    private static final String 足部[] = {"跛行┼$跛行","骨痛┼$骨痛","肢端麻木/刺痛┼$肢端麻木/刺痛","足_包块$足部包块","足_感觉功能障碍┼$足部感觉功能障碍",
            "足_压痛┼$足部压痛","足_运动功能障碍┼$足部运动功能障碍","足_趾关节肿胀$足趾关节肿胀","足_趾节（端）发黑坏死┼$足趾发黑坏死","足_趾节（端）肿胀$足趾肿胀",
            "足_肿胀┼$足肿胀","足背动脉搏动减弱┼$足背动脉搏动减弱"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c);
        // Registers this activity with the same SysApplication instance whose exit() the quit menu
        // item calls.
        SysApplication.getInstance().addActivity(this);

        // Only an exact "baby" region gets the full list, and every other region goes through
        // getinput. A null region would throw NullPointerException here.
        if(Data.getRegion().equals("baby")){
            strs = strs1;
        }
        else
            strs = getinput(Data.getRegion());
        lv = (ListView) findViewById(R.id.listView);
        lv2 = (ListView) findViewById(R.id.listView2);
        // getCount reads strs, so this has to come after strs is chosen above.
        adapter = new MyAdapter(this);
        lv.setAdapter(adapter);
        // Row colors come from MyAdapter.selected rather than the ListView's checked state, so the
        // two are kept in step only through setSelectedItem.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's highlight state is updated first; notifyDataSetChanged then makes
                // getView recolor both the old and the new row.
                adapter.setSelectedItem(position);
                adapter.notifyDataSetChanged();
                // The name comes from strs by position because MyAdapter.getItem returns null.
                String sw = strs[position];
                String sz[];
                // Any name that matches none of these branches falls back to the 全身症状 symptoms.
                if (sw.equals("全身症状")) sz = 全身症状;
                else if (sw.equals("皮肤")) sz = 皮肤;
                else if (sw.equals("头面部")) sz = 头面部;
                else if (sw.equals("眼")) sz = 眼;
                else if (sw.equals("耳鼻")) sz = 耳鼻;
                else if (sw.equals("口咽")) sz = 口咽;
                else if (sw.equals("颈肩部")) sz = 颈肩部;
                else if (sw.equals("上肢")) sz = 上肢;
                else if (sw.equals("手部")) sz = 手部;
                else if (sw.equals("胸部")) sz = 胸部;
                else if (sw.equals("女_胸部")) sz = 女_胸部;
                else if (sw.equals("腹部")) sz = 腹部;
                else if (sw.equals("女_会阴及臀")) sz = 女_会阴及臀;
                else if (sw.equals("会阴及臀部")) sz = 会阴及臀部;
                else if (sw.equals("下肢")) sz = 下肢;
                else if (sw.equals("足部")) sz = 足部;
                else if (sw.equals("腰背部")) sz = 腰背部;
                else sz = 全身症状;
                int length = sz.length;
                ArrayList<HashMap<String, String>> myArrayList = new ArrayList<HashMap<String, String>>();
                for(int ii = 0; ii < length; ii++)
                {
                    // split takes a regex, so '$' must be escaped. An entry with no '$' would
                    // leave temp with one element, and temp[1] would throw
                    // ArrayIndexOutOfBoundsException.
                    String temp[] = sz[ii].split("\\$");
                    HashMap<String, String> map = new HashMap<String, String>();
                    // The key is kept in the map even though it is not displayed, because the
                    // symptom click handler reads it back from here.
                    map.put("itemTitle", temp[0]);
                    map.put("itemContent", temp[1]);
                    myArrayList.add(map);
                }
                // A new SimpleAdapter is built on every category tap, which replaces the right
                // list's contents entirely.
                SimpleAdapter mySimpleAdapter = new SimpleAdapter(CActivity.this, myArrayList, //创建适配器
                        R.layout.list_items,
                        new String[] { "", "itemContent" },
                        new int[] { R.id.itemTitle, R.id.itemContent });
                lv2.setAdapter(mySimpleAdapter); //显示数据
                // Re-registering on each category tap replaces the previous listener. It reads
                // from lv2, so it always sees the adapter just set.
                lv2.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                        // SimpleAdapter returns the HashMap built above for that row, so the cast
                        // matches myArrayList's element type.
                        HashMap<String, String> map =(HashMap<String, String>)lv2.getItemAtPosition(position);
                        String content = map.get("itemTitle");
                        Intent intent=new Intent(CActivity.this,Result.class);
                        // Only the key part is passed on. The displayed label never leaves this
                        // screen.
                        intent.putExtra("sympinput",content);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        super.onCreateOptionsMenu(menu);
        // Returning true below makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_quit is handled. Every item, including that one, still falls through to the
        // superclass call.
        switch (item.getItemId()){
            case R.id.action_quit:
                SysApplication.getInstance().exit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Maps a gendered region name to the categories shown for it. Chest and perineum give
     * different lists per gender, e.g. "女_会阴" gives {"腹部","女_会阴及臀"} while "男_会阴" gives
     * {"腹部","会阴及臀部"}. The head region opens six categories, and an unmatched region gets strs1.
     */
    public String[] getinput(String input){
        String temp[];
        if (input == "男_头面部" || input == "女_头面部") {
            temp = new String[] {"全身症状", "皮肤", "头面部", "眼", "耳鼻", "口咽"};
        }
        else if (input == "男_颈肩部" || input == "女_颈肩部") {
            temp = new String[] {"颈肩部"};
        }
        else if (input == "男_上肢" || input == "女_上肢") {
            temp = new String[] {"上肢"};
        }
        else if (input == "男_手部" || input == "女_手部") {
            temp = new String[] {"手部", "上肢"};
        }
        else if (input.equals("男_胸部")) {
            temp = new String[] {"胸部", "腹部"};
        }
        else if (input.equals("女_胸部")) {
            temp = new String[] {"女_胸部", "腹部"};
        }
        else if (input == "男_腹部" || input == "女_腹部"){
            temp = new String[] {"胸部", "腹部"};
        }
        else if (input == "男_腰背部" || input == "女_腰背部") {
            temp = new String[] {"腰背部"};
        }
        else if (input.equals("男_会阴")) {
            temp = new String[] {"腹部", "会阴及臀部"};
        }
        else if (input.equals("女_会阴")) {
            temp = new String[] {"腹部", "女_会阴及臀"};
        }
        else if (input == "男_下肢" || input == "女_下肢") {
            temp = new String[] {"下肢"};
        }
        else if (input == "男_足部" || input == "女_足部") {
            temp = new String[] {"下肢", "足部"};
        }
        else temp = strs1;
        // The returned array is assigned straight to strs, so its order is the left-list order.
        return temp;
    }

    /**
     * Renders the category names in strs with a single highlighted row, tracked by position in
     * selected and old.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Recomputed on every setSelectedItem call from whether an earlier selection exists.
         */
        boolean isSingle = true;// 判断单选还是多选
        Context context;
        /**
         * Maps positions to highlight flags. Positions never put here read as false.
         */
        SparseBooleanArray selected;// 用于存储状态
        /**
         * -1 means no row has been chosen yet.
         */
        int old = -1;// 上一次选择的项

        // 构造函数，为了创建对象的时候就初始化
        public MyAdapter(Context context) {
            this.context = context;
            selected = new SparseBooleanArray();
        }

        // ListView需要显示的数据数量
        @Override
        public int getCount() {
            // Follows whichever array strs points to, so the row count is 17 for strs1 and smaller
            // for most getinput results.
            return strs.length;
        }

        // 指定的索引对应的数据项
        @Override
        public Object getItem(int position) {
            // Returns no data, and the click handler indexes strs itself instead.
            return null;
        }

        // 指定的索引对应的数据项ID
        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so row ids cannot tell rows apart.
            return 0;
        }

        // 得到Item的View视图
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // 如果view未被实例化过，缓存池中没有对应的缓存
            if (convertView == null) {
                // Inflating with attachToRoot false lets the parent's layout params apply while
                // leaving attachment to the ListView.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView
                        .findViewById(R.id.tv_test);
                // The holder is stored on the row so that recycled rows skip findViewById.
                convertView.setTag(viewHolder);
            } else {
                // 否则可以从缓存池中取出对应的对象
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 对ListView的数据进行设置
            if (selected.get(position)) {
                // Both branches set both colors because a recycled row keeps whatever colors it
                // last had, so a missing branch would leave stale highlights.
                convertView.setBackgroundColor(Color.parseColor("#EE82EE"));// 设置背景颜色
                viewHolder.textView.setTextColor(Color.parseColor("#F5F5DC"));

            } else {
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));// 设置背景颜色
                viewHolder.textView.setTextColor(Color.parseColor("#ff000000"));

            }
            // The text is set on every call, since a recycled view may carry another position's
            // name.
            viewHolder.textView.setText(strs[position]);
            // 返回对应位置的view视图
            return convertView;
        }

        // 对控件和数据进行对应起来
        class ViewHolder {
            public TextView textView;
        }

        /**
         * Example: tapping row 2 then row 5 first stores 2→true with old=2, then stores 2→false,
         * 5→true with old=5. Tapping the same row twice clears it and then sets it again, so it
         * stays highlighted.
         */
        public void setSelectedItem(int selected) {
            // On the first call old is -1, so there is no previous row to clear.
            isSingle = old != -1;
            // 如果是单选，那么就要让上一次选择的项设置为未选择状态
            if (isSingle) {
                this.selected.put(old, false);
            }

            this.selected.put(selected, true);
            // Remembered so the next call can clear this row.
            old = selected; // 更新选择项
        }


    }

}
