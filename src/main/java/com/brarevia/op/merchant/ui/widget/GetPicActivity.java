/*
 * Sets up the camera and crop file URIs in onCreate, before anything is launched. It reads the
 * options from the intent and, on a first start, opens the camera or the picker. onActivityResult
 * routes each request code. Any result that is not OK cancels. A camera or picker result either
 * goes straight to success or is passed to startCrop, and the crop result then reports the crop
 * file. canceled, success and failed each report to the PicUtil and then call finish, so the
 * caller receives one outcome per launch.
 */
package com.brarevia.op.merchant.ui.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.util.FileUtil;
import com.brarevia.op.merchant.util.pic.PathUtils;
import com.brarevia.op.merchant.util.pic.PicUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Starts the camera or picker at once, optionally crops, reports to the PicUtil found by the
 * PicUtil.ID extra, then finishes.
 */
public class GetPicActivity extends BaseActivity {

    public static final int TAKE_PICTURE = 100;
    public static final int CHOOSE_FROM_ALBUM = 101;
    public static final String GET_PIC_TYPE = "get_pic_type";

    public static final String CUT_WIDTH = "cut_width";
    public static final String CUT_HEIGHT = "cut_height";
    public static final String IS_CUT = "is_cut";
    public static final String IS_CIRCLE = "circle";

    /**
     * Request codes keep the camera, crop and the two picker flows apart in onActivityResult.
     */
    public static final int REQUEST_CODE_CROP = 22;
    public static final int REQUEST_CODE_CAMERA = 11;
    public static final int REQUEST_CODE_CHOOSE_PHOTO_KITKAT_LESS = 33;//4.4以下的android系统
    public static final int REQUEST_CODE_CHOOSE_PHOTO_KITKAT_ABOVE = 44;//4.4及以上的android系统

    private Uri cropOutPutUri;
    private Uri cameraOutPutUri;

    /**
     * Key that getPicUtil uses to find the callback object. It is read from the intent on every
     * create, including a recreation.
     */
    private String picUtilId;
    private int getPicType;
    private int cutWidth = 0;
    private int cutHeight = 0;
    private boolean isCut = false;
    private boolean isCircle = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pattern resolves to seconds. Two launches within the same second therefore get the
        // same temp file names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String path = Environment.getExternalStorageDirectory() + "/OPMerchant/Images/";
        // Creates the folder that both temp files sit in, before the camera or crop is asked to
        // write there.
        new FileUtil().createSDDir("/OPMerchant/Images/");
        File cameraOutputFile = new File(path+ "OPMerchant_temp_camera_"+timeStamp+".jpg");
        File cropFile = new File(path+ "OPMerchant_temp_crop_"+timeStamp+".jpg");
        cameraOutPutUri = Uri.fromFile(cameraOutputFile);
        cropOutPutUri = Uri.fromFile(cropFile);
        picUtilId = getIntent().getStringExtra(PicUtil.ID);
        // A missing extra means the camera. Any value other than TAKE_PICTURE opens the picker.
        getPicType = getIntent().getIntExtra(GET_PIC_TYPE, TAKE_PICTURE);
        isCut = getIntent().getBooleanExtra(IS_CUT, false);
        // Both sizes default to 0 and are handed to the crop as outputX and outputY.
        cutWidth = getIntent().getIntExtra(CUT_WIDTH, 0);
        cutHeight = getIntent().getIntExtra(CUT_HEIGHT, 0);
        isCircle = getIntent().getBooleanExtra(IS_CIRCLE,false);
        if (savedInstanceState != null) {
            // Recreated while the camera, picker or crop is open: its result comes to this
            // instance and the files it writes are the saved ones.
            cameraOutPutUri = savedInstanceState.getParcelable("cameraOutPutUri");
            cropOutPutUri = savedInstanceState.getParcelable("cropOutPutUri");
            return;
        }
        if(getPicType==TAKE_PICTURE){
            takePic();
        }else{
            choosePic();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraOutPutUri", cameraOutPutUri);
        outState.putParcelable("cropOutPutUri", cropOutPutUri);
    }

    private void takePic(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutPutUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void choosePic() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Below KitKat the picker uses GET_CONTENT; from KitKat on it uses OPEN_DOCUMENT. Each
        // uses its own request code, and only the newer branch turns the document URI into a file
        // URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO_KITKAT_LESS);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO_KITKAT_ABOVE);
        }
    }

    private void canceled(){
        PicUtil.getPicUtil(picUtilId).canceled();
        finish();
    }

    /**
     * The callback receives a path resolved by PathUtils, not the URI itself.
     */
    private void success(Uri uri){
        PicUtil.getPicUtil(picUtilId).onReturn(PathUtils.getPath(this,uri));
        finish();
    }

    private void failed(){
        PicUtil.getPicUtil(picUtilId).failed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check comes before the request code, so a non-OK result from the camera, a picker
        // or the crop always ends as canceled.
        if(resultCode != RESULT_OK) {
            canceled();
        }else if (requestCode == REQUEST_CODE_CAMERA) {
            if(isCut){
                if(cameraOutPutUri!=null){
                    startCrop(cameraOutPutUri, cropOutPutUri);
                }else{
                    failed();
                }
            }else{
                // The photo is read from the file that was passed as EXTRA_OUTPUT. The returned
                // data is not used.
                success(cameraOutPutUri);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_KITKAT_LESS) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            if(isCut){
                if(uri!=null){
                    startCrop(uri, cropOutPutUri);
                }else{
                    failed();
                }
            }else{
                success(uri);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_KITKAT_ABOVE) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
                // When PathUtils resolves a path, the crop or callback gets a file URI. Otherwise
                // the content URI is kept as it is.
                String thePath = PathUtils.getPath(this,uri);
                if(thePath!=null){
                    uri = Uri.fromFile(new File(thePath));
                }
            }
            if(isCut){
                if(uri!=null){
                    startCrop(uri, cropOutPutUri);
                }else{
                    failed();
                }
            }else{
                success(uri);
            }
        } else if(requestCode == REQUEST_CODE_CROP){
            // The crop writes to the EXTRA_OUTPUT file and return-data is false, so the result
            // data is ignored and the crop file is reported.
            success(cropOutPutUri);
        }
    }

    public void startCrop(Uri photoUri, Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        // Asks for a 1:1 crop scaled to cutWidth by cutHeight, written as JPEG to imageUri rather
        // than returned as a bitmap.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cutWidth);
        intent.putExtra("outputY", cutHeight);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop",isCircle);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
