/*
 * Uploads one image together with contract and client details to a server URL, and reports the
 * server's answer as a Toast. VolleyRegust shows a progress dialog that the user cannot dismiss,
 * then queues a Volley POST whose form parameters include the bitmap as Base64 JPEG text. The
 * response listener or the error listener dismisses the dialog. A reply of "ok" finishes the
 * calling Activity.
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

public class Upload {

    /**
     * This context must be an Activity, because a successful reply casts it to Activity to call
     * finish.
     */
    Context context;
    public Upload(Context ctx)
    {
        context = ctx;
    }

    /**
     * Each call to VolleyRegust replaces this dialog, and both listeners dismiss whichever dialog
     * is current when they run.
     */
    private ProgressDialog dialog;


    /**
     * The bitmap is compressed at full JPEG quality and then Base64-encoded. Four text characters
     * stand for every three bytes, so a 300,000-byte JPEG becomes about 400,000 characters.
     * Base64.DEFAULT also inserts line breaks.
     */
    public String UploadImgString(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * ip is used as the complete request URL. The other strings become form fields unchanged.
     */
    public void VolleyRegust(final String ip, final String cid, final String cmovakel_id, final String file_information_num, final String eFname, final String eLname, final String gharardad_date, final String gharardad_num, final String pic_desc, final Bitmap bitmap) {
        dialog = new ProgressDialog(context);
        dialog.setTitle("در حال آپلود تصویر");
        dialog.setMessage("لطفا کمی صبر نمایید...");
        // The dialog cannot be cancelled, so it stays until one of the two Volley listeners runs.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest volleyrequest = new StringRequest(Request.Method.POST, ip , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                // Replies are matched as exact strings. Any other body, even "ok" with trailing
                // whitespace, matches no case, so the dialog closes with no message and the
                // Activity stays open.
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
                // For network or HTTP failures, the dialog is closed after a short Toast showing
                // the error text.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                String uploadImage = UploadImgString(bitmap);


                // The action value is fixed, so the server handles every upload from this method
                // the same way.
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
        // Adding the request starts it asynchronously. With the policy above (an 18000 ms timeout,
        // one retry, a multiplier of 1.0), a server that never answers gets two 18-second
        // attempts, about 36 s, before the error listener runs.
        requestQueue.add(volleyrequest);


    }


}
