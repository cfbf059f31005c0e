/*
 * Sends one photo and its contract fields to a server URL as a form POST, then shows the server's
 * reply code as a Toast. VolleyRegust raises a progress dialog that cannot be cancelled, and
 * builds a Volley StringRequest whose form parameters carry the bitmap as Base64 JPEG text. The
 * request goes on the shared queue. Whichever listener fires closes the dialog, and a reply of
 * "ok" also closes the calling Activity.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class UploadKifari {

    /**
     * Construct with an Activity, because the success branch casts this context to Activity to
     * call finish.
     */
    Context context;
    public UploadKifari(Context ctx)
    {
        context = ctx;
    }

    /**
     * The dialog is shared with the listeners, and each call to VolleyRegust replaces it.
     */
    private ProgressDialog dialog;


    /**
     * The bitmap is encoded as full-quality JPEG, and the bytes are then turned into Base64 text
     * with line breaks. Every three bytes become four characters, so a 150,000-byte JPEG becomes
     * about 200,000 characters.
     */
    public String UploadImgString(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * ip is the full URL posted to. cid is sent as "id" and cmovakel_id as "movakel_id", and the
     * remaining strings go under their own names.
     */
    public void VolleyRegust(final String ip, final String cid, final String cmovakel_id, final String file_information_num, final String eFname, final String eLname, final String gharardad_date, final String gharardad_num, final String pic_desc, final Bitmap bitmap) {
        dialog = new ProgressDialog(context);
        dialog.setTitle("در حال آپلود تصویر");
        dialog.setMessage("لطفا کمی صبر نمایید...");
        // The dialog cannot be cancelled, so it closes only when Volley calls back.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest volleyrequest = new StringRequest(Request.Method.POST, ip , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                // Only the exact bodies "ok" and "false1" to "false5" produce a message. Any other
                // reply just closes the dialog and leaves the screen open.
                switch (response.toString()) {
                    case "ok":
                        Toast.makeText(context, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();

                        ((Activity) context).finish();


                        break;

                    case "false1":
                        Toast.makeText(context, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(context, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(context, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(context, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(context, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                }

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a timeout or an HTTP error, the error text is shown briefly and the dialog is
                // closed.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                String uploadImage = UploadImgString(bitmap);


                // The action field is fixed, so the server treats this the same as any other
                // upload carrying that action.
                params.put("action", "UpErsaleTasavir");
                params.put("id", cid);
                params.put("movakel_id", cmovakel_id);

                params.put("file_information_num", file_information_num);
                params.put("Fname", eFname);
                params.put("Lname", eLname);
                params.put("gharardad_date", gharardad_date);
                params.put("gharardad_num", gharardad_num);
                params.put("pic_desc", pic_desc);
                params.put("image", uploadImage);

                return params;
            }
        };

        // add request to request queue and set request properties
        volleyrequest.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1.0f));

        // The request goes on the one queue that ApiService also uses.
        RequestQueue requestQueue = ApiService.getRequestQueue(context);
        // The request runs asynchronously. The policy above allows an 18000 ms timeout with one
        // retry at the same timeout, because the multiplier is 1.0, so a silent server takes about
        // 36 s to reach the error listener.
        requestQueue.add(volleyrequest);


    }


}
