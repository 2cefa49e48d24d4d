/*
 * Wraps HttpURLConnection for one exchange per transfer call, with the URL, method, headers and
 * form parameters held in fields. transfer opens the connection, adds a TLS socket factory for
 * https URLs, applies the method and headers, writes any POST form body and then the caller's
 * stream, and copies a 200 response into the output stream, turning other codes into IOExceptions.
 * The string and JSON methods layer conversions on top of transfer. Checked exceptions escape
 * unwrapped through sneakyThrow.
 */
package com.lorritor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * 提供一个基于 HttpURLConnection 的简易客户端实现
 */
public class SimpleHttpClient {

    public enum AuthType{
        NONE,
        BASIC
    }

    Map<String,String> requestHeaders = new HashMap<String,String>();
    String url;
    boolean secure;
    Map<String,String> formParams = new HashMap<String,String>();
    Map<String,String> queryParams = new HashMap<String,String>();
    AuthType authType = AuthType.NONE;
    String method = "GET";

    public SimpleHttpClient(){}

    public SimpleHttpClient(String url){
        setUrl(url);
    }

    public void setUrl(String url){
        this.url = url;
        // The scheme prefix alone decides, case-insensitively, whether open installs the TLS
        // setup; a null URL throws here.
        secure = url.toLowerCase().startsWith("https:");
    }

    public AuthType getAuthType(){
        return authType;
    }

    SSLContext sslContext;

    protected void configureSsl(){
        try {
            try {
                sslContext = SSLContext.getInstance("TLS");
                // 使用系统默认的证书与主机名校验
                sslContext.init(null, null, null);

                // The cast needs an HTTPS connection that already exists; open calls this only
                // after openConnection, and only when secure is set.
                HttpsURLConnection secureCon = (HttpsURLConnection) connection;
                secureCon.setSSLSocketFactory(sslContext.getSocketFactory());
                this.getAuthType().equals(AuthType.BASIC);
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            } catch (KeyManagementException e) {
                throw new IOException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected void configureRequest(){
        try {
            connection.setRequestMethod(method.toUpperCase());
            // The form-encoded default applies only when no Content-Type was supplied, so a
            // caller's header wins; requestJson relies on this by adding its JSON type before
            // transfer runs.
            if(requestHeaders == null || !requestHeaders.containsKey("Content-Type")){
                connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
            }
            if(requestHeaders != null) {
                for (String h : requestHeaders.keySet()) {
                    connection.setRequestProperty(h, requestHeaders.get(h));
                }
            }
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // 这里不需要写输出，body量大时，通过 transfer 通盘接管
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected void writeFormBody(){
        try {
            if (method.equalsIgnoreCase("post")) {
                StringBuffer formData = new StringBuffer();
                for (Object k : formParams.keySet()) {
                    if (formData.length() > 0) formData.append("&");
                    // Each key and value is URL-encoded as UTF-8, and pairs are joined with "&",
                    // so {a: "x y"} gives "a=x+y". A null value is sent as the text "null", and
                    // pair order follows HashMap iteration.
                    formData.append(URLEncoder.encode(String.valueOf(k), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(formParams.get(k)), "UTF-8"));
                }
                if (formData.length() > 0) {
                    DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                    connection.getOutputStream().write(formData.toString().getBytes("UTF-8"));
                    os.flush();
                    os.close();
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    HttpURLConnection connection;
    /**
     * 打开连接
     */
    public void open(){
        try {
            // A second open fails until close clears the held connection.
            if(isOpen()) throw new IOException("连接已经打开");
            URL realUrl = new URL(url);
            connection = (HttpURLConnection) realUrl.openConnection();
            // SSL setup must come before configureRequest and before any stream is opened, because
            // the socket factory has to be set before the connection connects.
            if(secure) configureSsl();
            configureRequest();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 关闭连接
     */
    public void close(){
        if(connection != null) {
            try {
                connection.disconnect();
            } finally {
                // Clearing the field in finally lets isOpen report false, and open succeed again,
                // even if disconnect throws.
                connection = null;
            }
        }
    }

    public boolean isOpen(){
        return connection != null;
    }

    public void transfer(InputStream is, OutputStream os){
        try {
            try {
                open();
                configureRequest();
                writeFormBody();
                if (is != null) {
                    byte[] buffer = new byte[10240];
                    int bc = 0;
                    // The caller's stream is copied in 10240-byte chunks after any form body.
                    // Copying stops at end of stream (-1) or on a zero-length read.
                    while ((bc = is.read(buffer)) > 0) {
                        connection.getOutputStream().write(buffer, 0, bc);
                    }
                }
                int rc = connection.getResponseCode();
                // Only 200 counts as success, and its body is copied byte by byte into os. Codes
                // of 400 and up throw an IOException carrying the UTF-8 error body. Any other
                // code, such as 201 or 302, throws with the code in the message, for example
                // "error response[201]".
                if (rc == HttpURLConnection.HTTP_OK) {
                    InputStream rs = connection.getInputStream();
                    int ch;
                    while ((ch = rs.read()) != -1) {
                        os.write(ch);
                    }
                } else if (rc >= HttpURLConnection.HTTP_BAD_REQUEST){
                    InputStream errorStream = connection.getErrorStream();
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    int ch;
                    while ((ch = errorStream.read()) != -1) {
                        bao.write(ch);
                    }
                    String errstr = new String(bao.toByteArray(),"UTF-8");
                    throw new IOException(errstr);
                }else{
                    throw new IOException("error response["+rc+"]");
                }
            } finally {
                // The connection is closed whether the exchange succeeded or threw, so each
                // transfer starts with its own open.
                close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String executeForString(InputStream is){
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            transfer(is,os);
            return new String(os.toByteArray(),"utf-8");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String sendText(String text){
        try {
            return executeForString(new ByteArrayInputStream(text.getBytes("utf-8")));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public JSONObject requestJson(JSONObject jo){
        try {
            // The JSON Content-Type is stored in requestHeaders, so it persists for later requests
            // on this client.
            if(requestHeaders == null){
                requestHeaders = new HashMap<String,String>();
            }
            if(!requestHeaders.containsKey("Content-Type")){
                requestHeaders.put("Content-Type","application/json; charset=UTF-8");
            }
            // A null object sends no request body, but the response text must still parse as a
            // JSON object or JSONObject throws.
            if(jo == null){
                String resText = executeForString((InputStream)null);
                return new JSONObject(resText);
            }else {
                String resText = sendText(jo.toString());
                return new JSONObject(resText);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public JSONObject postJson(JSONObject jo){
        method = "POST";
        return requestJson(jo);
    }

    // 原样抛出异常，无需在方法上声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable is thrown as is. The return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
