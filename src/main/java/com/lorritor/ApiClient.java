/*
 * Sends the app's HTTPS requests and turns their replies into BaseResponse objects. The named
 * verification methods build a request through DeviceUtil for a fixed function code and pass it to
 * request. request signs the body through RequestSigner by default, posts it as JSON and hands the
 * connection to readResponse, and parseResponse then opens an encrypted payload with the request's
 * keys. uploadFile instead posts raw bytes as a multipart form to the address Constants gives for
 * a function code and returns the reply text unchanged. Failures come back as error responses
 * rather than exceptions, except an IOException escaping request when it is called directly.
 */
package com.lorritor;

import android.content.Context;

import com.lorritor.module.BaseResponse;
import com.lorritor.module.BaseResponse.ResponseError;
import com.lorritor.util.Constants;
import com.lorritor.util.DeviceUtil;
import com.lorritor.util.ULog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

// api client
public enum ApiClient {
    /**
     * Single shared instance; it holds no mutable state of its own.
     */
    INSTANCE;

    private static final String TAG = ApiClient.class.getSimpleName();
    /**
     * Applied to both connect and read: 150000 ms is two and a half minutes for each.
     */
    private final int timeoutMillis = 150000;


    /**
     * Photo and audio uploads differ only in function code, declared content type and file name;
     * both go through uploadFile with the field name content.
     */
    public BaseResponse uploadPhoto(byte[] data, Map<String, String> param) {
        return uploadFile(data, param, "upload", "application/octet-stream", "content", "buf_photo");
    }

    public BaseResponse uploadAudio(byte[] data, Map<String, String> param, String fileName) {
        return uploadFile(data, param, "file_upload", "audio/aac", "content", fileName);
    }

    /**
     * Writes one text part per param entry, then one file part holding data, then the closing
     * boundary, all in a single chunked POST. Any I/O or TLS setup failure is logged and returned
     * as a CONNECT_TIMEOUT response.
     */
    public BaseResponse uploadFile(byte[] data, Map<String, String> param, String functionCode,
                                   String contentType, String keyName, String fileName) {
        DataOutputStream ds = null;
        try {
            // Generated per call; the same value goes in the header and in every part delimiter.
            String BOUNDARY = UUID.randomUUID().toString();  //边界标识 随机生成
            String PREFIX = "--", LINE_END = "\r\n";
            String CONTENT_TYPE = "multipart/form-data";          //内容类型

            URL url = new URL(Constants.getRequestUrl(functionCode));
            ULog.i(TAG, "url: " + url);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            // Installs the factory as the process-wide default for every later HttpsURLConnection,
            // not only this one. The SSLContext uses the platform's default key and trust managers
            // because all three init arguments are null.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Streams the body in 64 KiB chunks (1024 * 64 = 65536 bytes), so the payload size
            // need not be known up front and the request is not buffered whole.
            conn.setChunkedStreamingMode(1024 * 64);
            conn.setReadTimeout(timeoutMillis);
            conn.setConnectTimeout(timeoutMillis);
            conn.setDoInput(true);  //允许输入流
            conn.setDoOutput(true); //允许输出流
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestMethod("POST"); //请求方式
            conn.setRequestProperty("Charset", "utf-8");  //设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            StringBuilder sb = new StringBuilder();
            // For param {"a": "1"} this builds "--B\r\nContent-Disposition: form-data;
            // name="a"\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Transfer-Encoding:
            // 8bit\r\n\r\n1\r\n", with B the boundary; an empty map adds no parts.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                        .append("\"").append(LINE_END);
                sb.append("Content-Type: text/plain; charset=")
                        .append("utf-8")
                        .append(LINE_END);
                sb.append("Content-Transfer-Encoding: 8bit")
                        .append(LINE_END);
                sb.append(LINE_END);
                sb.append(entry.getValue());
                sb.append(LINE_END);
            }

            ds = new DataOutputStream(conn.getOutputStream());
            // getBytes uses the platform default charset, while the part headers announce utf-8.
            ds.write(sb.toString().getBytes());
            
            // A second wrapper over the connection's output stream, so the file part follows the
            // text parts in the same body.
            OutputStream out = conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(out);
            StringBuilder sbf = new StringBuilder();
            sbf.append(PREFIX).append(BOUNDARY).append(LINE_END);
            sbf.append("Content-Disposition:").append(" form-data; name=\"")
                    .append(keyName).append("\"").append("; filename=\"")
                    .append(fileName).append("\"").append(LINE_END)
                    .append("Content-Type: ").append(contentType)
                    .append("; charset=").append("utf-8")
                    .append(LINE_END)
                    .append(LINE_END);

            dos.write(sbf.toString().getBytes());
            // The file bytes go out unchanged, followed by a line break and then the terminator
            // "--B--\r\n" that ends the multipart body.
            dos.write(data, 0, data.length);
            dos.write(LINE_END.getBytes());
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
            dos.write(end_data);
            dos.flush();

            // Passing no request makes parseResponse return the reply text as is, with no payload
            // decryption.
            return readResponse(conn, null);

        } catch (IOException e) {
            e.printStackTrace();
            ULog.e(e.toString());
            return new BaseResponse(BaseResponse.ResponseError.CONNECT_TIMEOUT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            ULog.e(e.toString());
            return new BaseResponse(BaseResponse.ResponseError.CONNECT_TIMEOUT);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            ULog.e(e.toString());
            return new BaseResponse(BaseResponse.ResponseError.CONNECT_TIMEOUT);
        } finally {
            // Closing the first wrapper also closes the connection's output stream beneath it.
            if (ds != null) {
                try {
                    ds.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only HTTP 200 reads the body; any other status yields a response built from an empty string,
     * and an IOException from getResponseCode goes to the caller.
     */
    private BaseResponse readResponse(HttpURLConnection conn, ApiRequest request) throws IOException {
        int status = conn.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            InputStream is = conn.getInputStream();
            return parseResponse(is, request);
        } else {
            return new BaseResponse("");
        }
    }

    /**
     * With signEncrypt true, the body sent is whatever RequestSigner.sign produces from the
     * request, and a signing failure returns PARAM_INVALID with its message; with false,
     * request.body is sent as given. IOException from URL parsing, connecting or writing is not
     * caught here.
     */
    public BaseResponse request(ApiRequest request, boolean signEncrypt) throws IOException {
        ULog.i(TAG, "request : " + request.toString());
        String requestBody = request.body;
        if (signEncrypt) {
            try {
                requestBody = RequestSigner.sign(request);
            } catch (Exception e) {
                e.printStackTrace();
                return BaseResponse.createResponse(ResponseError.PARAM_INVALID, e.getMessage());
            }
        }

        URL url = new URL(request.url);
        ULog.i(TAG, "url: " + url);
        OutputStream ds = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(timeoutMillis);
            conn.setConnectTimeout(timeoutMillis);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);

            String boundary = UUID.randomUUID().toString();
            conn.setRequestProperty("Content-Type", "application/json;boundary=" + boundary);
            conn.setRequestProperty("Content-Type", "application/json");
            // The exact byte count is declared up front, so the body goes with a fixed
            // Content-Length rather than in chunks, and the count must match what is written.
            byte[] bodyBytes = requestBody.getBytes();
            conn.setFixedLengthStreamingMode(bodyBytes.length);

            ds = conn.getOutputStream();
            ds.write(bodyBytes);
            ds.flush();

            // The request is passed on so parseResponse can use its keys to open an encrypted
            // payload.
            return readResponse(conn, request);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return BaseResponse.createResponse(ResponseError.CONNECT_TIMEOUT, e.getMessage());
        } catch (KeyManagementException e) {
            e.printStackTrace();
            return BaseResponse.createResponse(ResponseError.CONNECT_TIMEOUT, e.getMessage());
        } finally {
            if (ds != null) {
                try {
                    ds.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shorthand that always signs the body.
     */
    public BaseResponse request(ApiRequest request) throws IOException {
        return request(request, true);
    }

    /**
     * Reads the stream to its end in 1024-byte blocks; a read error is logged and whatever arrived
     * before it is kept. Text is decoded with the platform default charset.
     */
    public BaseResponse parseResponse(InputStream in, ApiRequest request) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String resultData = new String(baos.toByteArray());
        // Upload replies arrive here with no request and are returned raw.
        if (request == null) {
            return new BaseResponse(resultData);
        }
        // decrypt
        try {
            JSONObject resultJson = new JSONObject(resultData);
            // Only a top-level payload field triggers decryption with the request's sign, encrypt
            // and iv keys. JSON without that field is returned unchanged, and text that is not a
            // JSON object becomes an empty response.
            if (resultJson.has("payload")) {
                String payload = resultJson.optString("payload");
                //解密payload
                resultData = PayloadDecryptor.verifyAndDecrypt(payload, request.signKey, request.encryptKey, request.ivKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultData = "";
        }
        ULog.i(TAG, "resultData " + resultData);
        try {
            in.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BaseResponse(resultData);
    }

    /**
     * Builds the request from the token, data and function code and sends it signed. An
     * IOException becomes CONNECT_TIMEOUT, with a read timeout reported as "读取响应超时" (response read
     * timed out). A JSONException can only come from createRequest, since request declares none,
     * and it becomes PARAM_INVALID.
     */
    private BaseResponse sendRequest(Context context, String token, String data, String functionCode) {

        try {
            ApiRequest request = DeviceUtil.INSTANCE.createRequest(context, token, data, functionCode);
            return INSTANCE.request(request);
        } catch (IOException e) {
            e.printStackTrace();
            ULog.e(TAG, "error : " + e.getMessage());
            String message = e.getMessage();
            if (e instanceof SocketTimeoutException) {
                message = "读取响应超时";
            }
            return BaseResponse.createResponse(ResponseError.CONNECT_TIMEOUT, message);
        } catch (JSONException e) {
            e.printStackTrace();
            ULog.e(TAG, "error : " + e.getMessage());
            return BaseResponse.createResponse(ResponseError.PARAM_INVALID, e.getMessage());
        }
    }


    /**
     * The two identity-card OCR calls pass the caller's data; every method after them sends a
     * fixed data string of its own with its function code.
     */
    public BaseResponse idcardFrontOcr(Context context, String token, String data) {
        return sendRequest(context, token, data, "idcard_front_photo_ocr");
    }

    public BaseResponse idcardBackOcr(Context context, String token, String data) {
        return sendRequest(context, token, data, "idcard_back_photo_ocr");
    }

    public BaseResponse idcardVerify(Context context, String token) {
        return sendRequest(context, token, "2016", "idcard_verify");
    }

    public BaseResponse livingDetection(Context context, String token) {
        return sendRequest(context, token, "2017", "living_detection");
    }

    public BaseResponse updateOcrInfo(Context context, String token) {
        return sendRequest(context, token, "1022", "update_ocr_info");
    }

    public BaseResponse faceCompare(Context context, String token) {
        return sendRequest(context, token, "2019", "face_compare");
    }

    public BaseResponse faceCompareTwice(Context context, String token) {
        return sendRequest(context, token, "2019", "face_compare_twice");
    }

    public BaseResponse queryConfig(Context context, String token) {
        return sendRequest(context, token, "1021", "queryconfig");
    }

    public BaseResponse modelConfig(Context context, String token) {
        return sendRequest(context, token, "F20181203", "model_config");
    }

    public BaseResponse faceCompareWithoutGrid(Context context, String token) {
        return sendRequest(context, token, "F2001011", "face_compare_without_grid");
    }

    public BaseResponse verifyAndCompare(Context context, String token) {
        return sendRequest(context, token, "F2001010", "verify_and_compare");
    }

    public BaseResponse drivingLicenceOcr(Context context, String token) {
        return sendRequest(context, token, "F20181010", "driving_licence_ocr");
    }

    public BaseResponse vehicleLicenceOcr(Context context, String token) {
        return sendRequest(context, token, "F20181102", "vehicle_licence_ocr");
    }

    public BaseResponse bankCardOcr(Context context, String token) {
        return sendRequest(context, token, "F20181105", "bank_card_ocr");
    }

    public BaseResponse idcardQuality(Context context, String token) {
        return sendRequest(context, token, "F20190121", "idcard_quality");
    }

    /**
     * Like the others, it returns an error response instead of throwing when the network call or
     * request building fails.
     */
    public BaseResponse lipLivingDetection(Context context, String token) {
        return sendRequest(context, token, "F20190520", "lip_living_detection");
    }

}
