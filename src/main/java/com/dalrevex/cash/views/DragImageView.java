package com.dalrevex.cash.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevex.cash.databinding.DragViewBinding;
import com.dalrevex.cash.utils.StringUtil;

/**
 * Slider puzzle over the drag_view layout: the background with its cut-out hole, the block at the
 * hole's height, and a seek bar that moves the block sideways. Releasing the bar reports the
 * block's left edge in pixels of the background image.
 */
public class DragImageView extends FrameLayout {
    DragViewBinding binding;
    DragListenner mListenner;
    Bitmap bg;
    Bitmap block;
    float offset;

    public DragImageView(@NonNull Context context) {
        this(context, null);
    }

    public DragImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.dragSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                layoutBlock();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.tvDragError.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListenner != null) {
                    mListenner.onDrag(seekBar.getProgress());
                }
            }
        });
    }

    public void setDragListenner(DragListenner listenner) {
        this.mListenner = listenner;
    }

    /**
     * New puzzle: offset is the block's top in background pixels; a non-empty msg is shown as an
     * error under the picture.
     */
    public void setUp(Bitmap bg, Bitmap block, float offset, String msg) {
        this.bg = bg;
        this.block = block;
        this.offset = offset;
        binding.dragIvCover.setImageBitmap(bg);
        binding.dragIvBlock.setImageBitmap(block);
        // One seek bar step is one background pixel, so the progress is the block's x.
        binding.dragSb.setMax(Math.max(bg.getWidth() - block.getWidth(), 0));
        binding.dragSb.setProgress(0);
        if (StringUtil.isEmpty(msg)) {
            binding.tvDragError.setVisibility(View.GONE);
        } else {
            binding.tvDragError.setText(msg);
            binding.tvDragError.setVisibility(View.VISIBLE);
        }
        layoutBlock();
    }

    public void setSeekBarEnable(boolean enable) {
        binding.dragSb.setEnabled(enable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                layoutBlock();
            }
        });
    }

    /**
     * Sizes and places the block with the same scale the background is shown at.
     */
    private void layoutBlock() {
        if (bg == null || block == null || bg.getWidth() <= 0) {
            return;
        }
        int shownWidth = binding.dragIvCover.getWidth();
        float scale = shownWidth > 0 ? (float) shownWidth / bg.getWidth() : 1f;
        ViewGroup.LayoutParams lp = binding.dragIvBlock.getLayoutParams();
        int width = (int) (block.getWidth() * scale);
        int height = (int) (block.getHeight() * scale);
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            binding.dragIvBlock.setLayoutParams(lp);
        }
        binding.dragIvBlock.setTranslationX(binding.dragSb.getProgress() * scale);
        binding.dragIvBlock.setTranslationY(offset * scale);
    }

    public interface DragListenner {
        void onDrag(float pos);
    }
}
