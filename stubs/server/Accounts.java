package server;

import static server.MerchantServer.obj;

import server.MerchantServer.Family;
import server.MerchantServer.Refused;
import server.MerchantServer.Req;
import server.MerchantServer.Upload;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the merchant's server: merchants, logins and sessions, avatars and the other
 * stored images, nick names and push registrations. Endpoints: /auth/appLogin.action,
 * /getimage/getImageDomain.action, /loadAppUserAvatars.action, /uploadAppAvatar.action,
 * /account/modifyNickName.action, /pushMessage/SendMobileInfo.action,
 * /pushMessage/forbidPush.action.
 */
class Accounts {

    static class Merchant {
        String merchantId;
        String merchantName;
        /** Equal to merchantId for a headquarters. */
        String parentMerchantId;
        String appId;
        String parentAppId;

        boolean isHeadquarters() {
            return merchantId.equals(parentMerchantId);
        }
    }

    static class User {
        String userId;
        String userName;
        String password;
        String merchantId;
        String nickName;
        String realName;
        String empNo;
        String msisdn;
        /** "10" is the takeout role. */
        List<String> roleIds = new ArrayList<>();
        /** As the app compares them, with the quotes: "'6001'", "'day_crm'". */
        List<String> permissions = new ArrayList<>();
        /** The current avatar's image path; null for none. */
        String avatar;
        /** Earlier and current avatars, oldest first. */
        List<AvatarRecord> avatars = new ArrayList<>();

        boolean isTakeout() {
            return roleIds.contains("10");
        }
    }

    static class AvatarRecord {
        String avatarId;
        String path;
        String updateTime;
    }

    static class Device {
        String pushUserId;
        String channelId;
        boolean enabled = true;
    }

    private final MerchantServer server;
    final List<Merchant> merchants;
    final List<User> users;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    private int nextId = 1;

    Accounts(MerchantServer server, Seed seed) throws IOException {
        this.server = server;
        this.merchants = seed.merchants;
        this.users = seed.users;
        for (Map.Entry<String, String> e : seed.images.entrySet()) {
            images.put(e.getKey(), placeholder(Color.decode(e.getValue())));
        }
        for (User u : users) {
            if (u.avatar != null && u.avatars.isEmpty()) {
                AvatarRecord a = new AvatarRecord();
                a.avatarId = "A" + nextId++;
                a.path = u.avatar;
                a.updateTime = MerchantServer.at(-30, "09:00:00");
                u.avatars.add(a);
            }
        }
    }

    void register() {
        server.route("/auth/appLogin.action", Family.A, false, this::login);
        server.route("/getimage/getImageDomain.action", Family.F, false, req -> obj("RESULT_CODE", 0,
                "code", 0, "msg", "", "data", obj("imageDomainName", server.getUrl())));
        server.route("/loadAppUserAvatars.action", Family.A, true, this::avatars);
        server.route("/uploadAppAvatar.action", Family.A, true, this::uploadAvatar);
        server.route("/account/modifyNickName.action", Family.A, true, this::modifyNickName);
        server.route("/pushMessage/SendMobileInfo.action", Family.A, true, this::registerDevice);
        server.route("/pushMessage/forbidPush.action", Family.A, true, this::setPush);
    }

    // ---------------------------------------------------------------- lookups

    User byName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) {
                return u;
            }
        }
        return null;
    }

    User byId(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    Merchant merchant(String merchantId) {
        for (Merchant m : merchants) {
            if (m.merchantId.equals(merchantId)) {
                return m;
            }
        }
        return null;
    }

    User userOfSession(String sessionId) {
        String userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : byId(userId);
    }

    /** The merchant ids the user may see: their own, and for a headquarters every store under it. */
    List<String> scope(User user) {
        List<String> ids = new ArrayList<>();
        Merchant own = merchant(user.merchantId);
        for (Merchant m : merchants) {
            if (m.merchantId.equals(user.merchantId) || own.isHeadquarters() && own.merchantId.equals(m.parentMerchantId)) {
                ids.add(m.merchantId);
            }
        }
        return ids;
    }

    /** The user's merchant, or the one named in the request if the user may act for it. */
    String merchantOf(Req req, String key) {
        String id = req.str(key);
        if (id == null || id.isEmpty()) {
            return req.user.merchantId;
        }
        if (!scope(req.user).contains(id)) {
            throw new Refused("无权操作该商户");
        }
        return id;
    }

    // ---------------------------------------------------------------- images

    byte[] image(String path) {
        return images.get(path);
    }

    /** Keeps the uploaded bytes and returns their path relative to the image domain. */
    String store(String folder, Upload upload) {
        String name = upload.fileName == null ? "" : upload.fileName;
        String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
        String path = "img/" + folder + "/" + (nextId++) + ext;
        images.put(path, upload.bytes);
        return path;
    }

    private static byte[] placeholder(Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    private Object login(Req req) {
        String name = req.need("USER_NAME", "请输入用户名和密码");
        String password = req.need("PASSWORD", "请输入用户名和密码");
        User u = byName(name);
        if (u == null || !u.password.equals(password)) {
            throw new Refused("用户名或密码错误");
        }
        Merchant m = merchant(u.merchantId);
        String sessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(sessionId, u.userId);
        return new MerchantServer.Login(sessionId, obj("RESULT_CODE", 0, "MSG", "登录成功",
                "USER_ID", u.userId, "MERCHANT_ID", m.merchantId, "MERCHANT_NAME", m.merchantName,
                "PARENT_MERCHANT_ID", m.parentMerchantId, "APP_ID", m.appId, "PARENT_APP_ID", m.parentAppId,
                "MSISDN", u.msisdn, "NICK_NAME", u.nickName, "REL_NAME", u.realName, "EMP_NO", u.empNo,
                "AVATAR", u.avatar == null ? "" : u.avatar, "ROLEIDS", u.roleIds, "PERMISSIONS", u.permissions));
    }

    /** The user named in the request (USER_ID/userId), who must be of a merchant the caller may see. */
    private User subject(Req req, String key) {
        String id = req.str(key);
        User u = id == null || id.isEmpty() ? req.user : byId(id);
        if (u == null || !scope(req.user).contains(u.merchantId)) {
            throw new Refused("用户不存在");
        }
        return u;
    }

    private Object avatars(Req req) {
        User u = subject(req, "USER_ID");
        List<Object> list = new ArrayList<>();
        for (int i = u.avatars.size() - 1; i >= 0; i--) {
            AvatarRecord a = u.avatars.get(i);
            list.add(avatarJson(u, a));
        }
        return obj("RESULT_CODE", 0, "MSG", "", "AVATARS", list);
    }

    private Object avatarJson(User u, AvatarRecord a) {
        return obj("AVATAR_ID", a.avatarId, "MERCHANT_ID", u.merchantId, "USER_ID", u.userId,
                "AVATAR", a.path, "AVATAR_THUMBNAIL", a.path, "IS_DEFAULT", a.path.equals(u.avatar),
                "UPDATE_TIME", a.updateTime);
    }

    private Object uploadAvatar(Req req) {
        User u = subject(req, "userId");
        if (u != req.user) {
            throw new Refused("只能修改自己的头像");
        }
        Upload file = req.files.get("avatar");
        if (file == null || file.bytes.length == 0) {
            throw new Refused("请选择头像图片");
        }
        AvatarRecord a = new AvatarRecord();
        a.avatarId = "A" + nextId++;
        a.path = store("avatar/" + u.userId, file);
        a.updateTime = MerchantServer.now();
        u.avatars.add(a);
        u.avatar = a.path;
        return obj("RESULT_CODE", 0, "MSG", "上传成功", "AVATAR", avatarJson(u, a));
    }

    private Object modifyNickName(Req req) {
        User u = subject(req, "USER_ID");
        if (u != req.user) {
            throw new Refused("只能修改自己的昵称");
        }
        String nick = req.str("NICK_NAME");
        if (nick == null || nick.isEmpty()) {
            throw new Refused("昵称不能为空");
        }
        u.nickName = nick;
        return obj("RESULT_CODE", 0, "MSG", "修改成功");
    }

    /**
     * Registers the phone's push ids for the app user PARAM1 (USER_ID is the push service's user id).
     * Registering the same channel again, as each login does, keeps its push on/off state.
     */
    private Object registerDevice(Req req) {
        User u = subject(req, "PARAM1");
        String channelId = req.need("CHANNEL_ID", "缺少推送通道");
        Device d = devices.get(u.userId);
        if (d == null || !channelId.equals(d.channelId)) {
            d = new Device();
            d.channelId = channelId;
            devices.put(u.userId, d);
        }
        d.pushUserId = req.str("USER_ID");
        return obj("RESULT_CODE", 0, "MSG", "");
    }

    /** STATUS 0 turns push on, 1 off, for the app user PARAM1. */
    private Object setPush(Req req) {
        User u = subject(req, "PARAM1");
        int status = req.integer("STATUS", -1);
        if (status != 0 && status != 1) {
            throw new Refused("推送状态错误");
        }
        Device d = devices.get(u.userId);
        if (d == null) {
            d = new Device();
            d.channelId = req.str("CHANNEL_ID");
            devices.put(u.userId, d);
        }
        d.enabled = status == 0;
        return obj("RESULT_CODE", 0, "MSG", "");
    }
}
