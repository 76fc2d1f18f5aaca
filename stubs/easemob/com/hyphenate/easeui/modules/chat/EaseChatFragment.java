/*
 * Stand-in for com.hyphenate.easeui.modules.chat.EaseChatFragment of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A plain androidx Fragment showing one
 * conversation (EaseChatLayout, built in code) for the argument EaseConstant.EXTRA_CONVERSATION_ID
 * (the app opens single chats only); its extend menu picks a picture, takes a photo or picks a file
 * and sends the result as a message (the location item is left to the app's subclass).
 */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.EMError;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Builds the chat layout in code, then runs initArguments, initView, initListener and initData in
 * that order, because initView passes the conversation id read from the arguments to
 * chatLayout.init. onResume reloads the messages. A tap on an extend-menu item starts a camera or
 * picker intent. onActivityResult then routes each request code to a handler, and the camera,
 * picture and file handlers send the returned uri through chatLayout.
 */
public class EaseChatFragment extends EaseBaseFragment implements OnChatLayoutListener {
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_SELECT_FILE = 12;

    public EaseChatLayout chatLayout;
    public String conversationId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initView();
        initListener();
        initData();
    }

    /**
     * Only the conversation id is read here and EXTRA_CHAT_TYPE is ignored, whereas the kit's
     * fragment also reads the chat type from its arguments.
     */
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            conversationId = bundle.getString(EaseConstant.EXTRA_CONVERSATION_ID);
        }
    }

    public void initView() {
        chatLayout.init(conversationId);
    }

    public void initListener() {
        chatLayout.setOnChatLayoutListener(this);
    }

    public void initData() {
        chatLayout.loadDefaultData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatLayout != null) {
            chatLayout.loadDefaultData();
        }
    }

    /** The kit's menu item ids are told apart by their resource names. */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        String name;
        try {
            name = getResources().getResourceEntryName(itemId);
        } catch (Resources.NotFoundException e) {
            return;
        }
        switch (name) {
            case "extend_item_take_picture":
                selectPicFromCamera();
                break;
            case "extend_item_picture":
                selectPicFromLocal();
                break;
            case "extend_item_location":
                startMapLocation(REQUEST_CODE_MAP);
                break;
            case "extend_item_file":
                selectFileFromLocal();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
            onChatError(EMError.GENERAL_ERROR, "没有可以处理的应用");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    protected void selectPicFromCamera() {
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /** The app's ChatFragment brings its own map screen. */
    protected void startMapLocation(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_MAP:
                onActivityResultForMapLocation(data);
                break;
            case REQUEST_CODE_CAMERA:
                onActivityResultForCamera(data);
                break;
            case REQUEST_CODE_LOCAL:
                onActivityResultForLocalPhotos(data);
                break;
            case REQUEST_CODE_SELECT_FILE:
                onActivityResultForLocalFiles(data);
                break;
            default:
                break;
        }
    }

    /** The app's ChatFragment handles its map screen's answer. */
    protected void onActivityResultForMapLocation(@Nullable Intent data) {
    }

    /** The camera hands back either the picture's uri or, with no output file asked for, a thumbnail. */
    protected void onActivityResultForCamera(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
            return;
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(thumbnail instanceof Bitmap)) {
            return;
        }
        File dir = new File(requireContext().getCacheDir(), "ease_camera");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            onChatError(EMError.GENERAL_ERROR, "图片保存失败");
            return;
        }
        chatLayout.sendImageMessage(Uri.fromFile(file));
    }

    protected void onActivityResultForLocalPhotos(@Nullable Intent data) {
        if (data != null && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        }
    }

    protected void onActivityResultForLocalFiles(@Nullable Intent data) {
        if (data != null && data.getData() != null) {
            chatLayout.sendFileMessage(data.getData());
        }
    }
}
