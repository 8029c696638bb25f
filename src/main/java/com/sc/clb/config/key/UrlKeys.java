/*
 * Holds the relative request paths the app's network calls use, plus the base address they hang
 * off. Each path is a literal with no leading slash, and BASE_URL ends in one, so a full address
 * is BASE_URL followed directly by a path. Most paths sit under clb/api/ and name a controller and
 * an action; the rest sit under clb/h5/Detail/. Several constants share one path, and a constant's
 * name does not reliably match the controller it targets, so find an endpoint by its path string.
 */
package com.sc.clb.config.key;

/**
 * Fields of an interface are implicitly public static final, and these literal Strings are
 * compile-time constants, so every class that uses one gets the value copied in when it compiles
 * and must be recompiled after a path changes.
 */
public interface UrlKeys {
	/**
	 * Keep the trailing slash: no path below starts with one, so removing it would glue the
	 * context segment straight onto clb.
	 */
	String BASE_URL = "https://www.shop.example/sc-demo-api/";//正式地址
	String BASE_QINIU_URL="";//图片地址

	//地址添加
	String ADDRESS_ADD = "clb/api/goods/getQGoodsList";
	/**
	 * Requests clb/api/goods/getGoodsDetailList, the same goods controller that ADDRESS_ADD uses.
	 */
	String ADDRESS_DEFAULT = "clb/api/goods/getGoodsDetailList";

	/**
	 * SHOP_CART_LIST and SHOP_CART_DELETE both target the huodong controller, and ORDER_CREATE
	 * targets the jifengoods one; none of the three touches clb/api/car.
	 */
	String SHOP_CART_LIST = "clb/api/huodong/getHuodongxList";
	String SHOP_CART_DELETE = "clb/api/huodong/toupiao";
	String ORDER_CREATE = "clb/api/jifengoods/getQJifenGoodsList";
	//信息公告
	String Co_list="clb/api/luntan/searchErLuntanList";
	//滚动信息
	String Cen_list="clb/api/lunbo/getLunboList";
	//圈子信息列表
	String Subordinate="clb/api/luntan/getErieziList";
	//圈子一级列表
	String User_coupon="clb/api/luntan/getYiCategoryList";
	//用户注册
	String Retrieve="clb/api/login/wxLogin";
	/**
	 * Uses the same login controller as Retrieve and Banaer, but phoneLogin is a separate action
	 * from wxLogin.
	 */
	String Login="clb/api/login/phoneLogin";
	//关于我们
	String AboutUs="clb/api/women/getWomenlist";
//银行完善
	String hccontract="clb/api/address/getAddresslist";
	//地址添加
	String gzs="clb/api/address/addaddress";
	//身份认证
	String Ren="clb/api/renzheng/renzheng";
	//资质服务
	String zzService="clb/api/FileController/huploadFile";
	/**
	 * qiugou, zhuanmai, Attention2 and Gong all hold the identical path; each is its own constant,
	 * so editing one leaves the other three unchanged.
	 */
	String qiugou="clb/api/ztiezi/gongzuoList";
	//银行卡信息回传
	String hService="clb/api/renzheng/wanshan";
	//转卖信息回传
	String zhuanmai="clb/api/ztiezi/gongzuoList";
	String xj="clb/api/gonggao/getGonggaoList";
	//推送
	String Tui="clb/api/ztuisong/tuisongList";
	//提现总金额
	String Yu="clb/api/tixian/getYuelist";
	String Huanying="clb/api/huanying/gethuanyinglist";
	//积分提现
	String TiXian="clb/api/tixian/tixian";
//修改地址
	String haibao="clb/api/address/morenaddress";
	//删除
	String myGrList="clb/api/address/deladdress";
	//单个回传
	String agree="clb/api/address/updateaddress";
	//提现
	String Ti="clb/api/tixian/getAddresslist";
	//积分列表
	String H_Jifen="clb/api/tixian/getJifenlist";
	//消费积分
	String D_Jifen="clb/api/tixian/xiaoJifenlist";
	//列表
	String myCollection_t="clb/api/shoucang/myShoucangTGList";
	//列表
	String myCollection_shop="clb/api/shoucang/myShoucangGList";
	//版本更新
	String Version2="clb/api/version/getVersionInfo";
	//绑定
	String Banaer="clb/api/login/wxBangDing";
	/**
	 * Close and A_scang both hold the shoucang getVersionInfo path, and Pay below shares its path
	 * with D_scang.
	 */
	String Close="clb/api/shoucang/getVersionInfo";
	String Pay="clb/api/shoucang/delShoucang";
	//绑定设备
	String J_pushid="clb/api/login/bdRegid";
	//圈子赞
	String Zan="clb/api/zdz/dianzanList";
	//删除收藏
	String D_scang="clb/api/shoucang/delShoucang";
	//点赞
	String dianzan="clb/api/zdz/addDianzan";
	String del_dianzan="clb/api/zdz/delDianzan";
	//消息
	String Hongdian="clb/api/hongdian/ishongdian";
	//    消息读
	String R_Message="clb/api/gonggao/readGonggao";

	String T_info2="clb/api/ztiezi/gettiezi2";
	//资讯列表
	String Z_info="clb/api/zzixun/getZixunDetailList2";
	//    口碑列表
	String Zhi="clb/api/ztiezi/zhidingList";
	String T_Price="clb/api/luntan/getTieziZhidingPrice";
	String Tian="clb/api/luntan/getZhidingList";
	//    推荐
	String Info="clb/api/luntan/searchLuntanList";
	String Embody="clb/api/luntan/getYiieziList";
	//金刚区
	String Or_list="clb/api/goods/searchGoodsList";
	//个人专属
	String R_G="clb/api/zguanzhu/guanzhuList";
	String R_Guanzhu="clb/api/zguanzhu/gettongji";
	//留言列表
	String Save="clb/api/liuyan/getLiuyanList";
	//留言列表
	String R_L="clb/api/zliuyan/liuyanList";
	//我的订单列表
	String My_Order="clb/api/ordergoods/myOrderList";
	// 详情的圈子置顶推荐
	String T_info="clb/api/luntan/getTieziDetail";
	//删除圈子
	String D_MDel="clb/api/luntan/del";
	//列表分类
	String Commission="clb/api/luntan/getErCategoryList";
	String Commission2="clb/api/zptype/getZptypeList";
	String Commission3="clb/api/zestype/getZestypeList";
	String D_info="clb/api/ordergoods/myOrderDetail";
	String selectServeList="clb/api/renzheng/getMemberInfo";
	//购物车
	String Version="clb/api/car/getCarList";
	/**
	 * Cart actions share clb/api/car: Version lists the cart, this one fetches cart entries by
	 * ids, MoreList deletes, ADDRESS_LIST adds and NotesList reduces.
	 */
	String readmessages="clb/api/car/getCarListbyIds";
	//删除
	String MoreList="clb/api/car/delcar";
	//个人关注
	String Attention="clb/api/ztiezi/guanzhutieziList";
	String Attention2="clb/api/ztiezi/gongzuoList";
	String Gong="clb/api/ztiezi/gongzuoList";
	String Jinhua="clb/api/ztiezi/jinghuaList";
	//个人帖子
	String tizi="clb/api/ztiezi/mytiezi";
//    收藏商品
    String SCang="clb/api/ztiezi/isshoucang";
    String SCity="clb/api/lunbo/getGuanggao";
    //求购支付选择
	String Zhi_type="clb/api/ztiezi/myzhidingList";
	//广视频内容显示
	String S_pictur="clb/api/ztiezi/getGuanggao";
	String ApiPay="clb/api/pay/appPay";
	//微信支付
	String WeiPay="clb/api/pay/createOrder";
	String Ques="clb/api/question/getQuestionList";
	/**
	 * Good and F_tiezi resolve to the same h5 path, while Good2 next to it points at updateTiezi.
	 */
	String Good="clb/h5/Detail/ftiezi";
	String Good2="clb/h5/Detail/updateTiezi";//口碑编辑
    /**
     * Java names are case-sensitive, so G_phone here and G_Phone below are two constants with
     * different paths (zixun versus kefu), and using one for the other still compiles.
     */
    String G_phone="clb/api/zixun/getSZixunList";
	//客服
	String G_Phone="clb/api/kefu/getKefuInfo";
	//咨询
	String UPLOAD="clb/api/zixun/getCategorylist";
	//标签
	String G_Tao="clb/api/ztaolunnum/getZptypeList";
	//签到列表
	String GetCoupon="clb/h5/Detail/qiandao";
	String Ding="clb/api/ztiezi/zhiding";
	//举报类型列表
	String Jubao1="clb/api/tousu/tousutypeList";
	//举报详情
	String Jubao2="clb/api/tousu/tousu";
	//圈子咨询搜索
	String Serach="clb/api/zixun/getLZixunList";
	String Serach2="clb/h5/Detail/zixun";
	String Serach3="clb/h5/Detail/fxtiezi";
	String Serach4="clb/h5/Detail/fxzixun";

	///假删除
	String D_del="clb/api/zixun/getIsDel";
	String D_del2="clb/h5/Detail/tiezijianyi";
	//订单确认
	String S_Order="clb/api/ordergoods/querenShouhuo";
	String D_del_l="clb/api/liuyan/ceshipost";
	String Huo_info="clb/h5/Detail/huodongx";
	String ceshi="clb/api/goods/testJiami";
	//资讯详情
	String GoodInfo="clb/api/zixun/getZixunDetailList";
	String A_scang="clb/api/shoucang/getVersionInfo";
	String ADDRESS_DELETE="clb/h5/Detail/goods";
	//添加留言
	String A_liuyan="clb/api/zliuyan/addLiuyan";
	// 加入购物车
	String ADDRESS_LIST="clb/api/car/addcar";
	//写评论
	String ADD_Pinlun="clb/api/ordergoods/addGoodsPinglun";
	String Check="clb/h5/Detail/tiezi";
	//发帖
	String F_tiezi="clb/h5/Detail/ftiezi";
	String Tong="clb/api/ztctype/getZtctypeList";
	//我的留言
	String Myliyan="clb/api/liuyan/getMyLiuyanList";
	//评论
	String Pinkage="clb/api/liuyan/pinglun";

	String Ser="clb/h5/Detail/fxlogin";
	String UPdate="clb/api/ordergoods/getGoodsPinglunList";
	//预下单
	String addEmployers="clb/api/ordergoods/carCreatOrder";
	String phone="clb/api/code/getCode";
	//更新
	String Update="clb/api/huodong/getHuodongList";
	String Info2="clb/api/ztiezi/searchtieziList";
	String Zixun="clb/api/zshouye/searchZixunList";
	//兑换商品详情
	String Or_info="clb/api/goods/getLGoodsList";
	//    兑换商品
	String CouponTop="clb/api/goods/getSGoodsList";
	String NotesList="clb/api/car/reducecar";
	String cityXq="clb/api/zixun/searchZixunList";
	/**
	 * Creates an order straight from goods, whereas addEmployers uses carCreatOrder to build one
	 * from the cart.
	 */
	String C_Order="clb/api/ordergoods/goodsCreatOrder";

}
