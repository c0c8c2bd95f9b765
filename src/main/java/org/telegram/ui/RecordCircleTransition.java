/*
 * Animates the record circle from the input panel onto the radial progress of a cell over 220 ms.
 * The constructor marks the cell and record circle as in transition, stops the circle drawing
 * itself, and adds this object to the container's transitions. It then builds a linear 0-to-1
 * animator whose updates store progress and redraw the container, while
 * RecordCircleTransitionListener gets its lifecycle events. The animator is not started here, so
 * whoever builds this object starts it. draw blends position, radius and colour between the two
 * circles, shrinks the record waves away, then lets the cell draw itself scaled onto the moving
 * circle.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import colors.ColorUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.BotKeyboardView;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.ScrollRecyclerView;
import org.telegram.ui.Components.SeekBarWaveform;
import org.telegram.ui.Components.WaveDrawable;

public final class RecordCircleTransition  implements TransitionDrawer {
        /**
         * Last target centre in container coordinates, reused once the cell shows a different
         * message so the circle keeps heading to where the cell last was.
         */
        public float lastX;
        public float lastY;

        /**
         * Raw linear animator value from 0 to 1, written by the update listener and read by draw.
         */
        public float progress;

        /**
         * Record circle radius taken at construction; it stays 0 when there is no record circle.
         */
        public float startRadius;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final ChatActivityEnterView.RecordCircle recordCircle;
        public final ValueAnimator animator;
        /**
         * stableId of the cell's message at construction, compared in draw to detect that the cell
         * was rebound.
         */
        public final int messageId;
        public final BotKeyboardView cell;
        public final ChatLayoutHost.TransitionContainer parent;
        public final ScrollRecyclerView scrollView;
        public final ActionBarTheme2 resourcesProvider;

        public RecordCircleTransition(final BotKeyboardView cell, ChatInputContainer chatActivityEnterView, ScrollRecyclerView scrollView, ChatLayoutHost.TransitionContainer container, final ActionBarTheme2 resourcesProvider) {
    
            this.resourcesProvider = resourcesProvider;
            this.cell = cell;
            this.parent = container;
            this.scrollView = scrollView;
            cell.setEnterTransitionInProgress(true);
            recordCircle = chatActivityEnterView.getRecordCircle();
            if (recordCircle != null) {
                startRadius = recordCircle.radius;
                recordCircle.voiceEnterTransitionInProgress = true;
                // The record circle skips its own drawing so it is not painted twice while this
                // transition draws it.
                recordCircle.skipDraw = true;
            }
            Matrix shaderMatrix = new Matrix();
            Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            titlePaint.setShader(new LinearGradient(0, AndroidUtilities.dp(12), 0, 0, 0, 0xFF000000, Shader.TileMode.CLAMP));

            messageId = cell.getMessageObject().stableId;
            // Registering with the container makes its transition pass call draw on each redraw.
            container.transitions.add(this);
            container.updateTransitions();
            ((ViewGroup) container.contentView).invalidate();

            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                container.updateTransitions();
                ((ViewGroup) container.contentView).invalidate();
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(220);
            animator.addListener(new RecordCircleTransitionListener(this, cell, container));
            if (cell.getSeekBarWaveform() != null) {
                SeekBarWaveform seekBarWaveform = cell.getSeekBarWaveform();
                seekBarWaveform.waveAnimator.set(true, 0);
                if (seekBarWaveform.parentView != null) seekBarWaveform.parentView.invalidate();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            float progress = this.progress;
            // Reaches 1 at 60% progress, for example 0.3 gives 0.5; the waves below are scaled by
            // 1 - alpha, so they vanish from 0.6 on.
            float alpha = progress > 0.6f ? 1f : progress / 0.6f;

            float circleX = 0;
            float circleY = 0;
            View view = parent;
            if (recordCircle != null) {
                // Positions are in container coordinates: the circle's offset plus its drawing
                // centre minus the container's offset; without a record circle the end point stays
                // at 0,0.
                circleX = recordCircle.getX() + recordCircle.drawingCx - view.getX();
            }
            if (recordCircle != null) {
                circleY = recordCircle.getY() + recordCircle.drawingCy - view.getY();
            }

            float cX, cY;
            if (cell.getMessageObject().stableId != messageId) {
                cX = this.lastX;
                cY = this.lastY;
            } else {
                // Cell target is the progress rectangle's centre, shifted by the scroll view and
                // cell offsets into container space.
                cX = scrollView.getX() + (cell.getX() + cell.getRadialProgress().progressRect.centerX()) - view.getX();
                cY = scrollView.getY() + (cell.getY() + cell.getRadialProgress().progressRect.centerY()) - view.getY();
            }
            lastX = cX;
            lastY = cY;

            float progressCircle = Interpolators.circleInterpolator.getInterpolation(progress);
            float progressIcon = Interpolators.iconInterpolator.getInterpolation(progress);

            float circleStartX = cX;
            float circleEndX = circleX;
            float circleEndY = circleY;
            float circleStartY = cY;

            // X follows the icon interpolator and Y the circle interpolator, so the path can bend;
            // progress 0 sits on the record circle and 1 on the cell.
            cX = circleEndX * (1f - progressIcon) + circleStartX * progressIcon;
            cY = circleEndY * (1f - progressCircle) + circleStartY * progressCircle;
            float iconRadius = cell.getRadialProgress().progressRect.height() / 2;
            // Radius goes from startRadius to half the progress rectangle height, for example 48
            // and 22 at progressCircle 0.5 give 35.
            float radius = startRadius * (1f - progressCircle) + iconRadius * progressCircle;

            // Scale that makes the cell's icon fill the moving circle, for example 35 / 22 is
            // about 1.59, falling to 1 at the end.
            float scaleCircle = radius / iconRadius;

            scrollView.getY();
            view.getY();
            scrollView.getMeasuredHeight();
            if (parent.getMeasuredHeight() > 0) {
                parent.getMeasuredHeight();
            }
            // Colour blends from the record circle colour toward the cell's progress colour key,
            // falling back to the record circle key when colorKey is negative.
            int color = ColorUtils.blend(progressCircle, Theme.getColor(Theme.key_recordCircle, resourcesProvider), Theme.getColor(cell.getRadialProgress().colorKey >= 0 ? cell.getRadialProgress().colorKey : Theme.key_recordCircle, resourcesProvider));
            paint.setColor(color);


            if (recordCircle != null) {
                WaveDrawable innerWaveView = recordCircle.innerWave;
                WaveDrawable outerWaveView = recordCircle.outerWave;

                float showProgress = Interpolators.waveInterpolator.getInterpolation(recordCircle.showProgress);
                ChatActivityEnterView enterView = recordCircle.enterView;
                float enterAlpha = enterView.recordCircleAlpha;
                // Input alpha saturates at 0.7, so 0.35 becomes 0.5 and anything above 0.7 becomes
                // 1.
                if (enterAlpha > 0.7f) {
                    enterAlpha = 1f;
                } else {
                    enterAlpha /= 0.7f;
                }
                canvas.save();
                float waveScale = enterView.recordCircleScale * enterAlpha * showProgress;
                // Outer wave scale starts at 0.878 and grows with amplitude, for example amplitude
                // 0.5 gives 1.578 before the wave and fade factors; save and restore keep the
                // scale from reaching later drawing.
                float s = (outerWaveView.amplitude * 1.4f + 0.878f) * waveScale * (1f - alpha);
                canvas.scale(s, s, cX, cY);
                outerWaveView.draw(cX, cY, canvas, outerWaveView.paint);
                canvas.restore();

                waveScale = enterView.recordCircleScale * enterAlpha * showProgress;
                // Inner wave uses the same factors with a base of 0.926.
                s = (innerWaveView.amplitude * 1.4f + 0.926f) * waveScale * (1f - alpha);
                canvas.save();
                canvas.scale(s, s, cX, cY);
                innerWaveView.draw(cX, cY, canvas, innerWaveView.paint);
                canvas.restore();
            }
            canvas.drawCircle(cX, cY, radius, paint);

            canvas.save();
            // The scale about the circle centre, followed by the translation, moves the cell's
            // progress-rectangle centre onto (cX, cY), so the cell can draw at its own
            // coordinates.
            canvas.scale(scaleCircle, scaleCircle, cX, cY);
            float ts = cX - cell.getRadialProgress().progressRect.centerX();
            float tt = cY - cell.getRadialProgress().progressRect.centerY();
            canvas.translate(ts, tt);
            // Alpha and background are changed only for this draw, because the circle above
            // already paints the background; both are restored afterwards for the cell's normal
            // drawing.
            cell.getRadialProgress().overrideAlpha = progressCircle;
            cell.getRadialProgress().drawBackground = false;
            cell.drawRecordTransition(canvas, progressCircle, new RecordCircleOverlay(this, canvas, ts, tt, scaleCircle, cX, cY, circleX, circleY, progress));
            cell.getRadialProgress().drawBackground = true;
            cell.getRadialProgress().overrideAlpha = 1f;
            canvas.restore();
        }
    }
