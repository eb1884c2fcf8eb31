/*
 * Server stand-in for the net school's ContractsService (a project's contract, the signer's
 * real-name check, the signed contract's upload) and the server time the contract is dated by.
 * Written for this project from the app's service interfaces; data from server-seed.json
 * ("schoolContracts"). The signed contracts are kept per account (signed()), with their pictures.
 */
package com.veldarex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ContractsHandlers {
    private static final String ROOT = ExcHandlers.ROOT;

    private final StubServer server;
    /** The contracts signed: {account, sg, file, size, contract (as my courses list it)}, oldest first. */
    private final List<JsonObject> signed = new ArrayList<>();
    /** The signed contracts' pictures, by path. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    public ContractsHandlers(StubServer server) {
        this.server = server;
    }

    public ContractsHandlers register() {
        server.on(ROOT + "api/system/getSystemTime", request -> StubServer.success(String.valueOf(System.currentTimeMillis())));
        server.on(ROOT + "api/contract/getFullContractBySg", request -> {
            JsonObject contract = contract(Integer.parseInt(request.query.getOrDefault("sg", "0")));
            if (contract == null) {
                return StubServer.failure("没有这份合同");
            }
            JsonObject data = new JsonObject();
            data.addProperty("contractTitle", contract.get("contractTitle").getAsString());
            data.addProperty("companyName", contract.get("companyName").getAsString());
            data.addProperty("newContractImg", server.link(contract.get("contractImg").getAsString()));
            data.addProperty("sealImg", server.link(contract.get("sealImg").getAsString()));
            return StubServer.success(data);
        });
        // the signer's name and card (sg, salt); with a guardian, the guardian's too (cardNo, md5)
        server.on(ROOT + "api/contract/validationRealName", request -> {
            if (server.schoolAccount(request) == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            if (blank(body, "sg") || blank(body, "salt") || (body.has("cardNo") && (blank(body, "cardNo") || blank(body, "md5")))) {
                return StubServer.failure("实名认证失败");
            }
            return server.keep(request);
        });
        // a multipart form: the project (sg) and the signed contract's picture (file)
        server.on(ROOT + "api/contract/insertUserContractBySg", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            String body = new String(request.bytes, StandardCharsets.ISO_8859_1);
            Matcher sg = Pattern.compile("name=\"sg\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(\\d+)").matcher(body);
            List<Map.Entry<String, byte[]>> files = request.files("file");
            if (!sg.find() || files.isEmpty() || !body.contains("\u0089PNG") || contract(Integer.parseInt(sg.group(1))) == null) {
                return StubServer.failure("合同上传失败");
            }
            JsonObject record = new JsonObject();
            record.addProperty("account", account);
            record.addProperty("sg", Integer.parseInt(sg.group(1)));
            record.addProperty("file", files.get(0).getKey());
            record.addProperty("size", request.bytes.length);
            // as my courses list it, with its picture kept and served
            JsonObject listed = new JsonObject();
            int project = record.get("sg").getAsInt();
            listed.addProperty("id", "s" + (signed.size() + 1));
            listed.addProperty("contractTitle", contract(project).get("contractTitle").getAsString());
            listed.addProperty("domain", project);
            listed.addProperty("domainName", projectName(project));
            listed.addProperty("photoAdress", "netschool/files/signed/" + (signed.size() + 1) + ".png");
            listed.addProperty("fileAdress", "");
            listed.addProperty("signingTime", LocalDate.now().toString());
            pictures.put("/" + listed.get("photoAdress").getAsString(), files.get(0).getValue());
            record.add("contract", listed);
            signed.add(record);
            server.keep(request.path, record);
            return StubServer.success(null);
        });
        server.on(ROOT + "files/contracts/", request -> StubServer.file(picture(360, 480, new Color(0xF5F0E1)), "image/png"));
        server.on(ROOT + "files/signed/", request -> pictures.containsKey(request.path) ? StubServer.file(pictures.get(request.path), "image/png") : null);
        server.on(ROOT + "files/seal.png", request -> StubServer.file(picture(80, 80, new Color(0xD83A3A)), "image/png"));
        return this;
    }

    /** The contracts an account has signed, oldest first. */
    public List<JsonObject> signed(String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : signed) {
            if (record.get("account").getAsString().equals(account)) {
                list.add(record);
            }
        }
        return list;
    }

    private String projectName(int sg) {
        for (JsonElement project : server.seed().getAsJsonObject("netSchool").getAsJsonArray("projects")) {
            if (project.getAsJsonObject().getAsJsonObject("eduProject").get("id").getAsInt() == sg) {
                return project.getAsJsonObject().getAsJsonObject("eduProject").get("name").getAsString();
            }
        }
        return "";
    }

    private JsonObject contract(int sg) {
        for (JsonElement element : server.seed().getAsJsonArray("schoolContracts")) {
            if (element.getAsJsonObject().get("sg").getAsInt() == sg) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean blank(JsonObject body, String name) {
        return !body.has(name) || body.get(name).isJsonNull() || body.get(name).getAsString().trim().isEmpty();
    }

    /** A plain picture of one colour, as PNG. */
    private static byte[] picture(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
