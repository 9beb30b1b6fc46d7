/*
 * Collects the server's action addresses as string constants, each choosing an action through its
 * ct and ac query parameters. Most entries are host-less paths starting with /, so a base URL has
 * to be supplied wherever they are used. Some are prefixed with baseUrl, baseUrlV1 or baseUrlV3
 * from ApiConfig, and a few spell out the full host literally. The object holds no logic; callers
 * only read these values.
 */
package com.tellerel.core.endpoints

import com.tellerel.core.config.ApiConfig.Companion.baseUrl
import com.tellerel.core.config.ApiConfig.Companion.baseUrlV1
import com.tellerel.core.config.ApiConfig.Companion.baseUrlV3

object ApiEndpoints {

    const val account = "/?ct=app&ac=account" // 用户信息
    const val accountInfo = "/?ct=app&ac=account_info" // 账号管理信息
    const val accountSecurity = "/?ct=app&ac=anquan"
    const val accountV1 = baseUrlV1 + "/?ct=app&ac=account"
    const val addressAdd = "/?ct=app&ac=address_add" // 收货地址添加
    const val addressDelete = "/?ct=app&ac=address_del" // 收货地址删除
    const val addressEdit = "/?ct=app&ac=address_edit" // 收货地址编辑
    /**
     * Both agreement entries share ct=zhanwu and differ only in id. Being plain val, they are
     * evaluated when the object initializes rather than inlined at compile time like the const
     * entries.
     */
    val agreementPrivacy = baseUrl + "/?ct=zhanwu&ac=agreement&id=2" // 隐私协议
    val agreementUser = baseUrl + "/?ct=zhanwu&ac=agreement&id=1" // 用户协议
    /**
     * Has no ac parameter, so an action has to be appended to this string.
     */
    val appBase = baseUrlV1 + "/?ct=app"
    const val bindCode = "/?ct=app&ac=bind_code"
    const val bindEmail = "/?ct=app&ac=bind_email"
    const val bindEmailCode = "/?ct=app&ac=bind_email_code"
    const val bindPhone = "/?ct=app&ac=bind_phone"
    const val config = "/?ct=app&ac=config" // 系统配置
    const val appFriends = "/?ct=app&ac=app_friend"
    const val categories = "/?ct=app&ac=fenlei" // 分类
    const val checkUpdate = "/?ct=app&ac=isupdate"
    const val contact = "/?ct=app&ac=contact"
    val coupons = baseUrlV1 + "/?ct=app&ac=coupons"
    val couponsFetch = baseUrlV1 + "/?ct=app&ac=get_coupons"
    const val customerService = "/?ct=app&ac=kf"
    const val editPassword = "/?ct=app&ac=edit_passwd"
    const val emailCode = "/?ct=app&ac=email_code" // 邮箱验证码
    const val favoriteAdd = "/?ct=app&ac=shoucang_add" // 游戏收藏
    const val favoriteDelete = "/?ct=app&ac=shoucang_del" // 删除游戏收藏
    const val gameCategories = "/?ct=app&ac=fenlei_game" // 分类游戏
    const val gameInfo = "/?ct=app&ac=game_info"  // 游戏详情
    const val gameInfo1 = "/?ct=app&ac=game_info1" // 游戏详情
    const val gameInfo2 = "/?ct=app&ac=game_info2" // 游戏详情
    const val gameInfo3 = "/?ct=app&ac=game_info3"// 游戏详情
    const val getGiftBag = "/?ct=app&ac=get_lb"// 领取礼包
    const val giftPackages = "/?ct=app&ac=lb"// 礼包列表
    const val hotSearch = "/?ct=app&ac=hot_so"// 热门搜索
    const val searchInfo = "/?ct=app&ac=search_info"// 搜索
    /**
     * Uses ct=newapp, unlike the ct=app entries around it.
     */
    const val homeIndex = "/?ct=newapp&ac=index"// 首页
    val indexCategories = baseUrlV1 + "/?ct=app&ac=index_fenlei"
    const val login = "/?ct=app&ac=login"// 账号登录
    const val mall = "/?ct=app&ac=mall"// 商城
    /**
     * Writes the host out instead of using ApiConfig.baseUrl, so changing baseUrl leaves this and
     * the other literal URLs (mallOrder, mobileLogin, wechatLogin, upload) unchanged.
     */
    const val mallBuy = "http://www.server.example//?ct=app&ac=mall_buy"// 兑换流程
    const val mallInfo = "/?ct=app&ac=mall_info"// 商品详情
    /**
     * Spells out the v3 path by hand; the text equals baseUrlV3 + "?ct=app&ac=mall_order", with a
     * single slash.
     */
    val mallOrder = "http://www.server.example/api/app/v3/?ct=app&ac=mall_order"// 兑换订单
    const val mobileCode = "/?ct=app&ac=mobile_code"// 获取手机验证码
    const val mobileLogin = "http://www.server.example/?ct=app&ac=mobile_login"// 手机登录
    const val myAddresses = "/?ct=app&ac=my_address"// 我的收货地址
    const val myBindings = "/?ct=app&ac=mybind"// 我的绑定
    /**
     * Has no leading /, so unlike the other v1 entries it yields
     * .../api/app/v1/?ct=app&ac=mycoupon with one slash.
     */
    val myCoupons = baseUrlV1 + "?ct=app&ac=mycoupon"// 我的优惠券
    const val myFavorites = "/?ct=app&ac=mycollect"// 游戏收藏列表
    const val myGiftPackages = "/?ct=app&ac=mylb"// 我的礼包

    const val myOrders = "/?ct=app&ac=myorder"// 我的订单
    const val mySign = "/?ct=app&ac=my_sign"// 我的签到
    const val myTradeDelete = "/?ct=app&ac=trade_my_del"// 删除交易
    const val myTrades = "/?ct=app&ac=trade_my" // 我的交易
    /**
     * const is allowed here because baseUrlV1 is itself const, and concatenating string constants
     * gives a compile-time constant.
     */
    const val myComments = baseUrlV1 + "/?ct=app&ac=mypinglun"// 我的评论列表
    const val myCommentDelete = baseUrlV1 + "/?ct=app&ac=mypinglun_del"// 删除评论
    /**
     * Ends in an empty id= parameter, so any text appended to this string becomes the article id.
     */
    const val newsInfo = baseUrl + "/?ct=aznews&ac=info&az=1&id="// 新闻详情
    val news = baseUrl + "/?ct=app&ac=news"// 新闻列表
    const val mobileRegister = "/?ct=app&ac=mobile_reg"// 手机注册
    const val makeUpSign = "/?ct=app&ac=bu_sign"// 补签
    const val points = "/?ct=app&ac=point"// 积分
    const val ranking = "/?ct=app&ac=paihang"// 排行
    const val reInfo = "/?ct=app&ac=re_info"
    const val removeEmail = "/?ct=app&ac=remove_email"// 解绑邮箱
    const val removeMobile = "/?ct=app&ac=remove_mobile"// 解绑手机
    const val resetPassword = "/?ct=app&ac=re_passwd"// 找回密码
    const val sign = "/?ct=app&ac=sign"// 签到
    const val smallSearch = "/?ct=app&ac=small_search"// 小号搜索
    const val smallDelete = "/?ct=app&ac=small_del"// 小号删除

    const val tasks = "/?ct=app&ac=renwu"// 任务
    const val tradeAdd = "/?ct=app&ac=trade_add"// 发起交易
    const val trade = "/?ct=app&ac=trade" // 交易中心
    const val tradeBuy = "/?ct=app&ac=trade_buy" // 交易购买
    const val tradeInfo = "/?ct=app&ac=trade_info" // 交易详情
    const val tryPlay = "/?ct=app&ac=shiwan"// 试玩
    const val usernameRegister = "/?ct=app&ac=username_reg"// 账号注册
    /**
     * Sets only ct=azwxlogin, with no ac parameter.
     */
    const val wechatLogin = "http://www.server.example//?ct=azwxlogin"// 微信授权登录
    const val tradeTrends = "/?ct=app&ac=trade_trends"// 交易资讯
    const val tradePay = "/?ct=app&ac=trade_pay"// 交易支付
    /**
     * The video entries are the only ones built on baseUrlV3.
     */
    val videoUrl = baseUrlV3 + "/?ct=app&ac=video"
    val videoLike = baseUrlV3 + "/?ct=app&ac=video_zan"
    val videoFollow = baseUrlV3 + "/?ct=app&ac=video_guanzhu"
    val videoComments = baseUrlV3 + "/?ct=app&ac=video_pinglun"
    val videoCommentLike = baseUrlV3 + "/?ct=app&ac=video_pinglun_zan"
    val videoCommentAdd = baseUrlV3 + "/?ct=app&ac=video_pinglun_add"
    val upload = "http://www.server.example//?ct=app&ac=upload" // 上传
    const val welcome = "/?ct=app&ac=welcome" // 欢迎页
    const val welfare = "/?ct=app&ac=welfare" // 福利
    val youLike = baseUrlV1 + "/?ct=app&ac=youlike" // 猜你喜欢

}
