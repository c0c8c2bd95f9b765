/*
 * Paints section backgrounds behind grouped RecyclerView items and masks their corners so that
 * runs of items look like rounded cards. The offset hook e pads filtered items on both sides and
 * adds space at the list ends. f paints each frame: drawSections fills the areas around sections
 * with the background color, and drawStickyHeaders paints the section rectangles, in a way chosen
 * by useCustomDrawing and drawMode. g then stamps corner pieces cut from a cached bitmap over the
 * items. In the b0() state, g reads back the group rectangles that drawStickyHeaders recorded in
 * sectionRects. Flags such as drawingRounded, drawingFade, collectingVertices and useVertexShadows
 * are set around calls to redirect drawing, and vertex geometry goes into growable arrays that are
 * flushed with a single drawVertices call.
 */
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Predicate;

/**
 * Item decoration that draws section backgrounds and rounded section corners for a RecyclerView.
 */
public final class SectionsDecoration
        extends u4.l0_2
        implements xf.a_2 {

    // ─── Core references ────────────────────────────────────────────────────

    /** The RecyclerView this decoration is attached to. */
    public final ScrollRecyclerView recyclerView;
    /** Predicate that determines whether a view should be rendered within sections. */
    public final Predicate viewPredicate;
    /** Predicate applied to an adapter item's view type to tell whether the item belongs to a section. */
    public final Predicate sectionPredicate;
    /** Horizontal padding in pixels for the section background. */
    public final int sectionPadding;
    /** Corner radius in pixels (0 = no corners are drawn over the items). */
    public final float radius;
    /** Drawer callback for rendering custom section backgrounds. */
    public final ActionCallback drawer;
    /** If true, the first item's top offset is the section padding instead of a fixed 4dp. */
    public final boolean topPadded;

    // ─── Draw state ─────────────────────────────────────────────────────────

    public boolean useCustomDrawing;
    /**
     * Chooses the painting path in f by ordinal and is read only when useCustomDrawing is true; g
     * compares it with DrawMode.DRAW_VERTICES to decide whether corner pieces are drawn as
     * vertices.
     */
    public DrawMode drawMode;
    /**
     * Set only while the ordinal-1 path of f calls drawStickyHeaders; during that call
     * drawSectionRect skips sections with alpha of at least 1, because the full-screen fill
     * already shows their color.
     */
    public boolean drawingFade;
    /**
     * Set by c for the length of its drawStickyHeaders call, so that drawSectionRect draws round
     * rectangles in the raw section color instead of using the blended color or the drawer.
     */
    public boolean drawingRounded;
    /**
     * While true, drawRectFill and drawSectionRect append quads to the vertex arrays instead of
     * drawing; f sets it only around the ordinal-3 path and clears it before flushing.
     */
    public boolean collectingVertices;
    /**
     * Recomputed at each g call and cleared at its end; while it is true, drawCorner appends
     * textured quads to the shadow arrays instead of drawing bitmap pieces.
     */
    public boolean useVertexShadows;

    // ─── Paints ─────────────────────────────────────────────────────────────

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Holds a BitmapShader over shadowBitmap and is rebuilt together with it, so the vertex path
     * of g can sample corner pieces through texture coordinates.
     */
    public final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Its color mirrors getSectionsBackgroundColorForDecoration and is refreshed at the start of f
     * and g; a change also drops the cached corner bitmap, because that bitmap is filled with this
     * color.
     */
    public final Paint backgroundPaint = new Paint();
    /**
     * Shared scratch paint; its color is reset before every use in f and drawSectionRect.
     */
    public final Paint sectionPaint = new Paint();
    public final Paint vertexPaint = new Paint();

    // ─── Reusable objects ───────────────────────────────────────────────────

    public final RectF tmpRect = new RectF();
    /**
     * srcRect is the source quadrant of shadowBitmap and dstRect the destination square for the
     * bitmap path of drawCorner; both are reused so no rectangle is allocated per corner.
     */
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();

    // ─── Rect interval merging ──────────────────────────────────────────────

    public float[] intervals = new float[32];
    /**
     * Number of floats in use in intervals, which stores (top, bottom) pairs; drawSections resets
     * it, fills it through addInterval, then shrinks it to the merged count.
     */
    public int rectCount;

    // ─── Corner bitmap ──────────────────────────────────────────────────────

    public Bitmap shadowBitmap;
    /**
     * Side length in pixels of one corner quadrant: ceil(radius), and at least 1; shadowBitmap is
     * twice this size in each dimension.
     */
    public int shadowRadius;
    /**
     * Radius the bitmap was built for; -1 forces a rebuild on the next g call, and f or g reset it
     * whenever the background color changes.
     */
    public float lastRadius = -1f;

    // ─── Vertex arrays ──────────────────────────────────────────────────────

    public float[] vertexPositions = new float[128];
    /**
     * vertexCount counts floats in vertexPositions (two per vertex), while vertexColorCount counts
     * vertices, so each quad adds 8 to the first and 4 to the second; triangleIndexCount counts
     * shorts in vertexIndices.
     */
    public int vertexCount;
    public int[] vertexColors = new int[64];
    public int vertexColorCount;
    public short[] vertexIndices = new short[96];
    public int triangleIndexCount;

    public float[] shadowVertexPositions = new float[128];
    /**
     * Passed to drawVertices as texture coordinates rather than colors: each entry is the x or y
     * pixel in shadowBitmap matching the same slot in shadowVertexPositions, so both arrays share
     * shadowVertexCount.
     */
    public float[] shadowVertexColors = new float[128];
    public int shadowVertexCount;
    public short[] shadowIndices = new short[96];
    public int shadowIndexCount;

    // ─── Section data ───────────────────────────────────────────────────────

    public float[] sectionBounds = new float[48];
    /**
     * sectionBounds holds (top, bottom, alpha) triples gathered by drawStickyHeaders, and
     * sectionVertexCount counts the floats in use.
     */
    public int sectionVertexCount;
    public float[] sectionRects = new float[32];
    /**
     * sectionRects holds four floats per drawn group: top, bottom, alpha for the top corners and
     * alpha for the bottom corners; both alphas are written equal, and g lowers them near
     * neighboring groups.
     */
    public int sectionCount;

    /**
     * Create a new SectionsDecoration.
     */
    public SectionsDecoration(
            ScrollRecyclerView recyclerView,
            Predicate viewPredicate,
            Predicate sectionPredicate,
            int sectionPadding,
            float radius,
            ActionCallback drawer,
            boolean topPadded,
            boolean useCustomDrawing,
            DrawMode drawMode
    ) {
        this.recyclerView = recyclerView;
        this.viewPredicate = viewPredicate;
        this.sectionPredicate = sectionPredicate;
        this.sectionPadding = sectionPadding;
        this.radius = radius;
        this.drawer = drawer;
        this.topPadded = topPadded;
        this.useCustomDrawing = useCustomDrawing;
        this.drawMode = drawMode;

        vertexPaint.setColor(Color.WHITE);
    }

    // ─── xf.a_2 ────────────────────────────────────────────

    /**
     * Draws the sections with rounded corners, clipped to the given bounds.
     */
    @Override
    public final void c(Canvas canvas, RectF bounds) {
        canvas.save();
        try {
            // The clip comes first so that round rectangles spilling past the bounds are cut off;
            // the finally block clears drawingRounded and restores the canvas even if drawing
            // throws.
            canvas.clipRect(bounds);
            drawingRounded = true;
            drawStickyHeaders(canvas);
        } finally {
            drawingRounded = false;
            canvas.restore();
        }
    }

    /**
     * Sets the flag of the given state.
     */
    @Override
    public final void d(g.z_2 state, RectF bounds) {
        state.b = true;
    }

    // ─── u4.l0_2 ───────────────────────────────────────────

    /**
     * Sets horizontal offsets for section items and extra top/bottom offsets for the first and last items.
     */
    @Override
    public final void e(Rect outRect, View view, RecyclerView parent, u4.y0_2 state) {
        // Only views accepted by viewPredicate get offsets, and both sides get sectionPadding, for
        // example 16px in from each edge.
        if (passesViewFilter(view)) {
            int p = sectionPadding;
            outRect.right = p;
            outRect.left = p;

            u4.b1_2 holder = parent.T(view);
            u4.f0_2 adapter = parent.getAdapter();
            if (holder != null && adapter != null) {
                int pos = holder.b();
                // A position of -1 gets neither the top nor the bottom extra.
                if (pos != -1) {
                    if (pos == 0) {
                        // Position 0 gets sectionPadding when topPadded is set and 4dp in pixels
                        // otherwise; the position equal to adapter.b() minus one gets
                        // sectionPadding below, so a single-item list gets both.
                        outRect.top = topPadded ? p : AndroidUtilities.dp(4f);
                    }
                    if (pos == adapter.b() - 1) {
                        outRect.bottom = p;
                    }
                }
            }
        }
    }

    /**
     * Primary drawing entry point. Dispatches to specific draw methods based on the current DrawMode.
     */
    @Override
    public final void f(Canvas canvas, RecyclerView parent) {
        // Draws for any other RecyclerView are ignored, since all geometry is read from
        // recyclerView.
        if (parent != recyclerView) return;

        // Update background color
        ScrollRecyclerView p = recyclerView;
        int bgColor = p.getSectionsBackgroundColorForDecoration();
        // The corner bitmap bakes in the background color, so a color change drops the bitmap and
        // resets lastRadius to force g to rebuild it.
        if (backgroundPaint.getColor() != bgColor) {
            backgroundPaint.setColor(bgColor);
            shadowBitmap = null;
            lastRadius = -1f;
        }

        // Without custom drawing only the sections themselves are drawn.
        if (!useCustomDrawing) {
            drawStickyHeaders(canvas);
            return;
        }

        // Ordinal 0 fills everything with the background and draws sections over it; ordinals 1
        // and 3 are handled below; any other ordinal draws gap fills that overlap sections by 1px
        // to hide seams, then draws the sections.
        switch (drawMode.ordinal()) {
            case 0 -> {
                canvas.drawRect(0, 0, p.getWidth(), p.getHeight(), backgroundPaint);
                drawStickyHeaders(canvas);
            }
            case 1 -> {
                // Fills everything with the blended section color, covers the gaps between
                // sections with the background color, then draws only the partly transparent sections.
                int color = getBlendedColor(1.0f);
                // Blending the fully opaque section color over the background gives the same tone
                // drawSectionRect uses at alpha 1, which is why the opaque sections can be skipped
                // later.
                sectionPaint.setColor(color);
                canvas.drawRect(0, 0, p.getWidth(), p.getHeight(), sectionPaint);
                drawSections(canvas, 0f);
                drawingFade = true;
                drawStickyHeaders(canvas);
                drawingFade = false;
            }
            case 3 -> {
                // The vertex buffers are reset each frame; the gap fills and the section
                // rectangles then append quads, and everything is emitted in one drawVertices
                // call, which is skipped when nothing was collected.
                vertexCount = 0;
                vertexColorCount = 0;
                triangleIndexCount = 0;

                collectingVertices = true;
                drawSections(canvas, 0f);
                drawStickyHeaders(canvas);
                collectingVertices = false;

                if (vertexCount != 0) {
                    // vertexCount is passed as the float count, two per vertex, and vertexColors
                    // supplies one color per vertex.
                    canvas.drawVertices(
                            Canvas.VertexMode.TRIANGLES,
                            vertexCount,
                            vertexPositions, 0,
                            null, 0,
                            vertexColors, 0,
                            vertexIndices, 0,
                            triangleIndexCount,
                            vertexPaint
                    );
                }
            }
            default -> {
                drawSections(canvas, 1f);
                drawStickyHeaders(canvas);
            }
        }
    }

    /**
     * Draws the rounded corner masks on top of items (only when the radius is positive).
     */
    @Override
    public final void g(Canvas canvas, RecyclerView parent) {
        // Without a positive radius there is no corner to mask, so nothing is drawn over the
        // items.
        if (parent != recyclerView || radius <= 0f) return;

        ScrollRecyclerView p = recyclerView;
        int bgColor = p.getSectionsBackgroundColorForDecoration();
        if (backgroundPaint.getColor() != bgColor) {
            backgroundPaint.setColor(bgColor);
            shadowBitmap = null;
            lastRadius = -1f;
        }

        // The quadrant size rounds the radius up: radius 10.3 gives rs 11 and a 22x22 bitmap whose
        // central circle of radius 10.3 is cleared, leaving background color only in the four
        // outer corners.
        int rs = Math.max(1, (int) Math.ceil(radius));
        if (shadowBitmap == null || shadowRadius != rs || lastRadius != radius) {
            shadowRadius = rs;
            lastRadius = radius;
            // Each quadrant of this bitmap is one corner mask, the top-left quadrant serving the
            // top-left corner and so on; drawCorner picks the quadrant through its offsets.
            shadowBitmap = Bitmap.createBitmap(2 * rs, 2 * rs, Bitmap.Config.ARGB_8888);
            Canvas ctmp = new Canvas(shadowBitmap);
            ctmp.drawColor(backgroundPaint.getColor());
            Paint ppaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLEAR makes the circle fully transparent, so items show through inside the rounded
            // edge.
            ppaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            ctmp.drawCircle(rs, rs, radius, ppaint);

            shaderPaint.setShader(
                    new BitmapShader(
                            shadowBitmap,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                    )
            );
        }

        // Corner pieces go into the shadow vertex arrays only in the vertex draw mode; the arrays
        // are reset here and flushed at the end of this call.
        useVertexShadows = useCustomDrawing
                && drawMode == DrawMode.DRAW_VERTICES;
        if (useVertexShadows) {
            shadowVertexCount = 0;
            shadowIndexCount = 0;
        }

        // In the b0() state, corners follow the merged groups that the last drawStickyHeaders pass
        // left in sectionRects and span the padded width; otherwise each child decides its own
        // corners from its neighbors by position.
        if (p.b0()) {
            float left = p.getPaddingLeft() + sectionPadding;
            float right = p.getWidth() - p.getPaddingRight() - sectionPadding;
            // Corners fade out over a gap of 20% of the radius: with radius 10 the zone is 2px, so
            // a 1px gap to the neighboring group gives fade 0.5 and corners drawn at half size.
            float fadeZone = radius * 0.2f;

            for (int i = 0; i < sectionCount; i += 4) {
                // Each entry is read as top, bottom, top-corner alpha and bottom-corner alpha.
                float top = sectionRects[i];
                float newTop = sectionRects[i + 1];
                float botAlpha = sectionRects[i + 2];
                float newBotAlpha = sectionRects[i + 3];

                // Reduce the alpha of the top corners when this item is close to the item above it.
                if (fadeZone > 0f && i > 0) {
                    // sectionRects[i - 3] is the bottom of the previous group.
                    float prevBot = sectionRects[i - 3];
                    float gap = top - prevBot;
                    float fade = Math.max(0f, Math.min(1f, gap / fadeZone));
                    botAlpha = Math.min(botAlpha, fade);
                }

                // Reduce the alpha of the bottom corners when this item is close to the item below it.
                if (fadeZone > 0f && i + 4 < sectionCount) {
                    float nextTop = sectionRects[i + 4];
                    float gap = nextTop - newTop;
                    float fade = Math.max(0f, Math.min(1f, gap / fadeZone));
                    newBotAlpha = Math.min(newBotAlpha, fade);
                }

                // Determine if the top corners should be drawn.
                boolean drawNewTop = true;
                // Top corners are suppressed when any child that skipsTopCorners starts within 1px
                // of this group's top.
                for (int j = 0; j < p.getChildCount(); j++) {
                    View ch = p.getChildAt(j);
                    if (ScrollRecyclerView.skipsTopCorners(ch)) {
                        if (Math.abs(ScrollRecyclerView.getViewTop(ch) - top) < 1f) {
                            drawNewTop = false;
                            break;
                        }
                    }
                }
                if (drawNewTop) {
                    drawTopCorners(canvas, left, right, top, botAlpha);
                }
                drawBottomCorners(canvas, left, right, newTop, newBotAlpha);
            }
        } else {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                u4.b1_2 holder = parent.T(child);
                int pos = RecyclerView.R(child);

                // Children that are the empty view, hidden, fully transparent, without a position,
                // have holder.j() true, are rejected by viewPredicate or are excluded get no
                // corners.
                if (child == p.getEmptyView()
                        || child.getVisibility() != View.VISIBLE
                        || child.getAlpha() <= 0f
                        || pos == -1
                        || (holder != null && holder.j())
                        || !passesViewFilter(child)
                        || p.isExcludedFromSections(pos)) {
                    continue;
                }
                float left = child.getX();
                float right = left + child.getWidth();

                // Top corners appear only where the item above is not a section item, so
                // consecutive section items share a flat seam; alpha 1 draws the corners at full
                // size.
                boolean isSectionAbove = isSectionAt(pos - 1)
                        || ScrollRecyclerView.skipsTopCorners(child);
                if (!isSectionAbove) {
                    drawTopCorners(canvas, left, right, ScrollRecyclerView.getViewTop(child), 1f);
                }

                boolean isSectionBelow = isSectionAt(pos + 1);
                if (!isSectionBelow) {
                    drawBottomCorners(canvas, left, right, ScrollRecyclerView.getViewBottom(child), 1f);
                }
            }
        }

        // Position ranges packed as (start << 32) | end.
        if (p.positionRanges != null) {
            // Each range acts as one section: its first laid-out view gets top corners unless it
            // skipsTopCorners, and its last gets bottom corners; an end that is scrolled out gets
            // no corners. For example, (3L << 32) | 7 gives startPosition 3 and endPosition 7.
            for (int i = 0; i < p.positionRanges.size(); i++) {
                long bounds = p.positionRanges.get(i);
                int startPosition = (int) (bounds >> 32);
                int endPosition = (int) bounds;

                View viewAtStartPosition = p.findViewByPosition(startPosition);
                View viewAtEndPosition = p.findViewByPosition(endPosition);

                if (viewAtStartPosition != null && !ScrollRecyclerView.skipsTopCorners(viewAtStartPosition)) {
                    float left = viewAtStartPosition.getX();
                    float right = viewAtStartPosition.getX() + viewAtStartPosition.getWidth();
                    drawTopCorners(canvas, left, right, ScrollRecyclerView.getViewTop(viewAtStartPosition), 1f);
                }
                if (viewAtEndPosition != null) {
                    float left = viewAtEndPosition.getX();
                    float right = viewAtEndPosition.getX() + viewAtEndPosition.getWidth();
                    drawBottomCorners(canvas, left, right, ScrollRecyclerView.getViewBottom(viewAtEndPosition), 1f);
                }
            }
        }

        // All corner quads gathered by drawCorner are flushed in one call, textured by
        // shaderPaint's bitmap shader; the flag is cleared first so that later draws use the
        // bitmap path.
        if (useVertexShadows) {
            useVertexShadows = false;
            if (shadowVertexCount != 0) {
                canvas.drawVertices(
                        Canvas.VertexMode.TRIANGLES,
                        shadowVertexCount,
                        shadowVertexPositions, 0,
                        shadowVertexColors, 0,
                        null, 0,
                        shadowIndices, 0,
                        shadowIndexCount,
                        shaderPaint
                );
            }
        }
    }

    /**
     * Appends a (start, end) pair and ignores empty or inverted ones, such as a range with no
     * laid-out view (start at height, end 0); capacity doubles, and since it starts at 32 and
     * grows by pairs, one doubling always fits.
     */
    public final void addInterval(float start, float end) {
        if (end <= start) return;
        if (rectCount + 2 > intervals.length) {
            float[] newInterval = new float[intervals.length * 2];
            System.arraycopy(intervals, 0, newInterval, 0, rectCount);
            intervals = newInterval;
        }
        intervals[rectCount++] = start;
        intervals[rectCount++] = end;
    }

    /**
     * Appends an axis-aligned rectangle as two triangles in one solid color, doubling any buffer
     * the next quad would not fit; degenerate rectangles add nothing.
     */
    public final void addQuad(float left, float top, float right, float bottom, int color) {
        if (right <= left || bottom <= top) return;

        if (vertexCount + 8 > vertexPositions.length) {
            float[] nv = new float[vertexPositions.length * 2];
            System.arraycopy(vertexPositions, 0, nv, 0, vertexCount);
            vertexPositions = nv;
        }
        if (vertexColorCount + 4 > vertexColors.length) {
            int[] nc = new int[vertexColors.length * 2];
            System.arraycopy(vertexColors, 0, nc, 0, vertexColorCount);
            vertexColors = nc;
        }
        if (triangleIndexCount + 6 > vertexIndices.length) {
            short[] ni = new short[vertexIndices.length * 2];
            System.arraycopy(vertexIndices, 0, ni, 0, triangleIndexCount);
            vertexIndices = ni;
        }

        // baseV is the logical index of the first new vertex; it is taken from vertexColorCount
        // because positions use two floats per vertex.
        int baseV = vertexColorCount;
        vertexPositions[vertexCount++] = left;  vertexPositions[vertexCount++] = top;
        vertexPositions[vertexCount++] = right; vertexPositions[vertexCount++] = top;
        vertexPositions[vertexCount++] = left;  vertexPositions[vertexCount++] = bottom;
        vertexPositions[vertexCount++] = right; vertexPositions[vertexCount++] = bottom;
        vertexColors[vertexColorCount++] = color;
        vertexColors[vertexColorCount++] = color;
        vertexColors[vertexColorCount++] = color;
        vertexColors[vertexColorCount++] = color;

        // Vertices are ordered top-left, top-right, bottom-left, bottom-right, so triangles
        // (0,1,2) and (2,1,3) cover the rectangle.
        vertexIndices[triangleIndexCount++] = (short) baseV;
        vertexIndices[triangleIndexCount++] = (short) (baseV + 1);
        vertexIndices[triangleIndexCount++] = (short) (baseV + 2);
        vertexIndices[triangleIndexCount++] = (short) (baseV + 2);
        vertexIndices[triangleIndexCount++] = (short) (baseV + 1);
        vertexIndices[triangleIndexCount++] = (short) (baseV + 3);
    }

    /**
     * Paints a background-colored rectangle, or records it as a quad while collectingVertices is
     * set; empty or inverted areas are ignored.
     */
    public final void drawRectFill(Canvas canvas, float left, float top, float right, float bottom) {
        if (right <= left || bottom <= top) return;
        if (collectingVertices)
            addQuad(left, top, right, bottom, backgroundPaint.getColor());
        else
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
    }

    /**
     * Corner size scales with alpha: shadowRadius 12 with alpha 0.5 gives 6px squares at the left
     * and right ends of the top edge, each showing the whole quadrant shrunk; alpha 0 or below
     * draws nothing, and values above 1 are capped.
     */
    public final void drawTopCorners(Canvas c, float l, float r, float yTop, float bAlpha) {
        if (bAlpha <= 0f) return;
        float cs = Math.min(1f, bAlpha) * shadowRadius;
        float y1 = yTop + cs;
        drawCorner(c, 0, l, yTop, l + cs, y1);
        drawCorner(c, 1, r - cs, yTop, r, y1);
    }

    /**
     * Mirror of drawTopCorners for a bottom edge at yBot; it uses quadrants 2 and 3 and grows the
     * squares upward.
     */
    public final void drawBottomCorners(Canvas c, float l, float r, float yBot, float tAlpha) {
        if (tAlpha <= 0f) return;
        float cs = Math.min(1f, tAlpha) * shadowRadius;
        float y0 = yBot - cs;
        drawCorner(c, 2, l, y0, l + cs, yBot);
        drawCorner(c, 3, r - cs, y0, r, yBot);
    }

    public final void drawCorner(Canvas canvas, int corner, float l, float t, float r, float b) {
        // Bit 0 selects the right column of shadowBitmap and values 2 and 3 the bottom row, so
        // corners 0 to 3 map to the top-left, top-right, bottom-left and bottom-right quadrants.
        int xOff = (corner & 1) == 0 ? 0 : shadowRadius;
        int yOff = corner >= 2        ? shadowRadius : 0;

        if (useVertexShadows) {
            // Texture coordinates span the chosen quadrant: x runs from xOff to xOff plus
            // shadowRadius, and y from yOff to yOff plus shadowRadius.
            float av = xOff, ah = xOff + shadowRadius;
            float bv = yOff, bh = yOff + shadowRadius;

            // Positions and texture coordinates share one count, so the check on the positions
            // length grows both arrays together.
            if (shadowVertexCount + 8 > shadowVertexPositions.length) {
                float[] nv = new float[shadowVertexPositions.length * 2];
                float[] nc = new float[shadowVertexPositions.length * 2];
                System.arraycopy(shadowVertexPositions, 0, nv, 0, shadowVertexCount);
                System.arraycopy(shadowVertexColors, 0, nc, 0, shadowVertexCount);
                shadowVertexPositions = nv;
                shadowVertexColors = nc;
            }

            if (shadowIndexCount + 6 > shadowIndices.length) {
                short[] ni = new short[shadowIndices.length * 2];
                System.arraycopy(shadowIndices, 0, ni, 0, shadowIndexCount);
                shadowIndices = ni;
            }

            // shadowVertexCount counts floats, so halving it gives the index of the first new
            // vertex; the four vertices run top-left, top-right, bottom-left, bottom-right with
            // matching texture corners.
            int baseI = shadowVertexCount >> 1;
            shadowVertexPositions[shadowVertexCount] = l; shadowVertexColors[shadowVertexCount++] = av;
            shadowVertexPositions[shadowVertexCount] = t; shadowVertexColors[shadowVertexCount++] = bv;
            shadowVertexPositions[shadowVertexCount] = r; shadowVertexColors[shadowVertexCount++] = ah;
            shadowVertexPositions[shadowVertexCount] = t; shadowVertexColors[shadowVertexCount++] = bv;
            shadowVertexPositions[shadowVertexCount] = l; shadowVertexColors[shadowVertexCount++] = av;
            shadowVertexPositions[shadowVertexCount] = b; shadowVertexColors[shadowVertexCount++] = bh;
            shadowVertexPositions[shadowVertexCount] = r; shadowVertexColors[shadowVertexCount++] = ah;
            shadowVertexPositions[shadowVertexCount] = b; shadowVertexColors[shadowVertexCount++] = bh;

            shadowIndices[shadowIndexCount++] = (short) baseI;
            shadowIndices[shadowIndexCount++] = (short) (baseI + 1);
            shadowIndices[shadowIndexCount++] = (short) (baseI + 2);
            shadowIndices[shadowIndexCount++] = (short) (baseI + 2);
            shadowIndices[shadowIndexCount++] = (short) (baseI + 1);
            shadowIndices[shadowIndexCount++] = (short) (baseI + 3);
        } else {
            // The bitmap path scales the quadrant into the destination square, which is smaller
            // than shadowRadius when alpha shrinks it.
            srcRect.set(xOff, yOff, xOff + shadowRadius, yOff + shadowRadius);
            dstRect.set(l, t, r, b);
            canvas.drawBitmap(shadowBitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    // ─── Internal: section backgrounds ──────────────────────────────────────

    public final void drawSections(Canvas canvas, float overlap) {
        // Paints background color everywhere except where section items sit. It gathers each
        // qualifying child's vertical extent and each position range into intervals, merges them,
        // then fills above, below, the side strips and the gaps between merged intervals; overlap
        // widens each fill by that many pixels into the section area to hide seams.
        ScrollRecyclerView p = recyclerView;
        float width = p.getWidth();
        float height = p.getHeight();

        // xl and xr are the inner left and right edges of sections, clamped to the view; if the
        // padding leaves no width, the whole view becomes background.
        float xl = Math.max(0, Math.min(width, p.getPaddingLeft() + sectionPadding));
        float xr = Math.max(
                xl,
                Math.min(width, p.getWidth() - p.getPaddingRight() - sectionPadding)
        );
        if (xl >= xr) {
            drawRectFill(canvas, 0, 0, width, height);
            return;
        }

        rectCount = 0;
        for (int i = 0; i < p.getChildCount(); i++) {
            View child = p.getChildAt(i);
            int pos = RecyclerView.R(child);
            u4.b1_2 holder = p.T(child);

            // Same filter as the section pass, except that a holder with j() true is dropped only
            // in the b0() state and only while its alpha is below 1.
            if (child == p.getEmptyView()
                    || child.getVisibility() != View.VISIBLE
                    || child.getAlpha() <= 0f
                    || (p.b0()
                    && holder != null
                    && holder.j()
                    && child.getAlpha() < 1f)
                    || !passesViewFilter(child)
                    || p.isExcludedFromSections(pos)) {
                continue;
            }

            float top = ScrollRecyclerView.getViewTop(child);
            float bot = ScrollRecyclerView.getViewBottom(child);
            // The bottom margin of a BottomInfoView is left out, so background shows beneath it.
            if (child instanceof BottomInfoView)
                bot -= ((BottomInfoView) child).getBottomInfoMargin();
            addInterval(top, bot);
        }

        if (p.positionRanges != null) {
            for (int i = 0; i < p.positionRanges.size(); i++) {
                long bounds = p.positionRanges.get(i);
                int startPosition = (int) (bounds >> 32);
                int endPosition = (int) bounds;

                float startY = height;
                float endY = 0;
                for (int j = 0; j < p.getChildCount(); j++) {
                    View child = p.getChildAt(j);
                    int pos = RecyclerView.R(child);
                    if (pos < startPosition || pos > endPosition) {
                        continue;
                    }
                    startY = Math.min(startY, ScrollRecyclerView.getViewTop(child));
                    endY = Math.max(endY, ScrollRecyclerView.getViewBottom(child));
                }
                addInterval(startY, endY);
            }
        }

        // Sort.
        for (int i = 2; i < rectCount; i += 2) {
            // Insertion sort of the pairs by top, moving both floats of each pair; the input is
            // small, only laid-out children plus ranges.
            float k1 = intervals[i], k2 = intervals[i + 1];
            int j = i - 2;
            while (j >= 0 && intervals[j] > k1) {
                intervals[j + 2] = intervals[j];
                intervals[j + 3] = intervals[j + 1];
                j -= 2;
            }
            intervals[j + 2] = k1;
            intervals[j + 3] = k2;
        }

        // Merge.
        int m = 0;
        // Merging writes back into intervals in place, and m never passes i, so no unread pair is
        // overwritten. Each pair is clamped to 0..height, and a pair starting within overlap of
        // the previous bottom extends it: with overlap 1, [10,50] and [50.5,90] become [10,90];
        // with overlap 0 they stay apart and the 0.5px gap is filled.
        for (int i = 0; i < rectCount; i += 2) {
            float t = Math.max(0, intervals[i]);
            float b = Math.min(height, intervals[i + 1]);
            if (b <= t)
                continue;
            if (m > 0 && t <= intervals[m - 1] + overlap) {
                intervals[m - 1] = Math.max(intervals[m - 1], b);
            } else {
                intervals[m++] = t;
                intervals[m++] = b;
            }
        }
        rectCount = m;
        if (rectCount == 0) {
            drawRectFill(canvas, 0, 0, width, height);
            return;
        }

        // The fills above the first interval and below the last run the full width; the side
        // strips cover only the span between them, and each fill overlaps the sections by overlap
        // pixels.
        float firstY = intervals[0], lastY = intervals[rectCount - 1];
        if (firstY > 0) drawRectFill(canvas, 0, 0, width, Math.min(height, firstY + overlap));
        if (lastY < height)  drawRectFill(canvas, 0, Math.max(0, lastY - overlap), width, height);
        float midTop = firstY > 0 ? firstY : 0, midBot = lastY < height ? lastY : height;
        if (midBot > midTop) {
            drawRectFill(canvas, 0, midTop, Math.min(width, xl + overlap), midBot);
            drawRectFill(canvas, Math.max(0, xr - overlap), midTop, width, midBot);
        }

        // Gaps between consecutive merged intervals are filled only between xl and xr, because the
        // side strips already cover the rest.
        for (int i = 2; i < rectCount; i += 2) {
            float pBot = intervals[i - 1];
            float cTop = intervals[i];
            if (cTop > pBot)
                drawRectFill(canvas, xl, Math.max(0, pBot - overlap), xr, Math.min(height, cTop + overlap));
        }
    }

    /**
     * Draws one section rectangle from the top of v1 to the bottom of v2, across v1's horizontal
     * extent and at v1's alpha. When the section continues past the first or last child, that edge
     * is pushed out by radius so the rounded corners fall outside the view; top is clamped to no
     * less than -radius minus getSectionsOverscanTop, and bottom to no more than getHeight() plus
     * radius, less any BottomInfoView margin.
     */
    public final void drawSectionBetween(Canvas canvas, View v1, View v2, boolean hasTop, boolean hasBot) {
        if (v1 == null || v2 == null)
            return;
        float bottomMargin = v2 instanceof BottomInfoView ? ((BottomInfoView) v2).getBottomInfoMargin() : 0;
        float left = v1.getLeft();
        ScrollRecyclerView parent = recyclerView;
        float top = Math.max(-radius - parent.getSectionsOverscanTop(), ScrollRecyclerView.getViewTop(v1) - (hasTop ? radius : 0));
        float right = v1.getRight();
        float bottom = Math.min(parent.getHeight() - (- radius), ScrollRecyclerView.getViewBottom(v2) + (hasBot ? radius : 0) - bottomMargin);
        tmpRect.set(left, top, right, bottom);
        // Zero-height rectangles still draw; only inverted ones are skipped.
        if (tmpRect.bottom >= tmpRect.top) {
            drawSectionRect(canvas, tmpRect, v1.getAlpha());
        }
    }

    /**
     * Routes one section rectangle by mode: a round rectangle while drawingRounded is set, a solid
     * rectangle or quad in the blended color with custom drawing, and the drawer callback
     * otherwise.
     */
    public final void drawSectionRect(Canvas canvas, RectF rect, float alpha) {
        if (drawingRounded) {
            int color = recyclerView.getSectionColorForDecoration();
            // The color's own alpha is scaled by the clamped item alpha and passed to i0.a_2.o;
            // for example, alpha channel 255 with item alpha 0.5 gives Math.round(127.5) = 128.
            float maxAlpha = Color.alpha(color);
            sectionPaint.setColor(
                    i0.a_2.o(
                            color,
                            Math.round(maxAlpha * Math.max(0, Math.min(1, alpha)))
                    )
            );

            canvas.drawRoundRect(rect, radius, radius, sectionPaint);
        } else if (useCustomDrawing) {
            sectionPaint.setColor(getBlendedColor(alpha));

            // In the fade path, fully opaque sections are already covered by the full-screen fill
            // in f, so only translucent ones draw.
            if (drawingFade && alpha >= 1.0f) return;
            if (collectingVertices)
                addQuad(rect.left, rect.top, rect.right, rect.bottom, sectionPaint.getColor());
            else
                canvas.drawRect(rect, sectionPaint);
        } else {
            drawer.onStickerSetClick(canvas, rect, 0f, 0f, alpha);
        }
    }

    // ─── Internal: section rects ────────────────────────────────────────────

    public final void drawStickyHeaders(Canvas canvas) {
        // In the b0() state, collects each qualifying child's top, bottom and alpha, sorts them by
        // top, joins neighbors into groups, draws one rectangle per group across the padded width
        // and records it in sectionRects for g. Otherwise it draws runs of consecutive children
        // through drawSectionBetween. Position ranges are drawn last in both cases.
        ScrollRecyclerView p = recyclerView;

        if (p.b0()) {
            sectionVertexCount = 0;
            sectionCount = 0;

            for (int vi = 0; vi < p.getChildCount(); vi++) {
                View view = p.getChildAt(vi);
                if (view == p.getEmptyView()
                        || view.getVisibility() != View.VISIBLE
                        || view.getAlpha() <= 0f
                        || !passesViewFilter(view))
                    continue;

                float top = ScrollRecyclerView.getViewTop(view);
                float bot = ScrollRecyclerView.getViewBottom(view);

                u4.b1_2 holder = p.T(view);
                // For a partly transparent child whose holder reports j(), the bottom is cut to
                // the top of the view at the computed position when that view overlaps it, passes
                // the filter and has a holder not reporting j(); the top moves up 1px, and the
                // child is skipped if that inverts it.
                if (holder != null && holder.j() && view.getAlpha() < 1f) {
                    int goingToPos = holder.i;
                    if (goingToPos >= 0) {
                        View goingToView = p.findViewByPosition((int) Math.ceil(goingToPos / 1_000.0) + 1);
                        if (goingToView != null && bot > goingToView.getY() && passesViewFilter(goingToView)) {
                            u4.b1_2 goingToHolder = p.T(goingToView);
                            if (goingToHolder != null && !goingToHolder.j()) {
                                top -= 1;
                                bot = goingToView.getY();
                                if (bot < top) continue;
                            }
                        }
                    }
                } else if (p.isExcludedFromSections(RecyclerView.R(view)))
                    continue;

                float alpha = view.getAlpha();

                // The array doubles when the next triple would not fit.
                if (sectionVertexCount + 3 > sectionBounds.length) {
                    float[] na = new float[sectionBounds.length * 2];
                    System.arraycopy(sectionBounds, 0, na, 0, sectionVertexCount);
                    sectionBounds = na;
                }
                sectionBounds[sectionVertexCount++] = top;
                sectionBounds[sectionVertexCount++] = bot;
                sectionBounds[sectionVertexCount++] = alpha;
            }

            // Insertion sort of the triples by top.
            for (int i = 3; i < sectionVertexCount; i += 3) {
                float t = sectionBounds[i];
                float b = sectionBounds[i + 1];
                float a = sectionBounds[i + 2];
                int j = i - 3;
                while (j >= 0 && sectionBounds[j] > t) {
                    sectionBounds[j + 3] = sectionBounds[j];
                    sectionBounds[j + 4] = sectionBounds[j + 1];
                    sectionBounds[j + 5] = sectionBounds[j + 2];
                    j -= 3;
                }
                sectionBounds[j + 3] = t;
                sectionBounds[j + 4] = b;
                sectionBounds[j + 5] = a;
            }

            int idx = 0;

            while (idx < sectionVertexCount) {
                float groupMin = Float.MAX_VALUE, groupMax = -Float.MAX_VALUE;
                float groupMinSolid = Float.MAX_VALUE, groupMaxSolid = -Float.MAX_VALUE;
                float groupAlpha = 0f;
                int start = idx;
                // lastBot tracks the running bottom of the group as items join in top order.
                float lastBot = sectionBounds[idx + 1];
                idx += 3;

                // Items closer than 1.5px to the group's bottom join the group.
                while (idx < sectionVertexCount && sectionBounds[idx] <= 1.5f + lastBot) {
                    lastBot = Math.max(lastBot, sectionBounds[idx + 1]);
                    idx += 3;
                }
                // For example, [0,100] and [101,200] join because 101 <= 101.5; the group spans
                // their union, and its alpha is the highest member alpha.
                for (int j = start; j < idx; j += 3) {
                    float t = sectionBounds[j];
                    float b = sectionBounds[j + 1];
                    float a = sectionBounds[j + 2];
                    groupMin = Math.min(groupMin, t);
                    groupMax = Math.max(groupMax, b);
                    groupAlpha = Math.max(groupAlpha, a);
                    if (a >= 0.99f) {
                        groupMinSolid = Math.min(groupMinSolid, t);
                        groupMaxSolid = Math.max(groupMaxSolid, b);
                    }
                }
                // Groups whose members are all invisible draw nothing and leave no entry in
                // sectionRects.
                if (groupAlpha < 0.001f)
                    continue;

                // If any member is at least 0.99 opaque, the group becomes the solid span plus the
                // overhang of translucent members scaled by their alpha, drawn fully opaque: solid
                // [100,300] with a member [300,400] at alpha 0.5 becomes [100,350].
                if (groupMinSolid != Float.MAX_VALUE) {
                    float extendTop = 0, extendBot = 0;
                    for (int j = start; j < idx; j += 3) {
                        float t = sectionBounds[j];
                        float b = sectionBounds[j + 1];
                        float a = sectionBounds[j + 2];
                        if (a >= 0.99f)
                            continue;
                        if (t < groupMinSolid)
                            extendTop = Math.max(extendTop, (groupMinSolid - t) * a);
                        if (b > groupMaxSolid)
                            extendBot = Math.max(extendBot, (b - groupMaxSolid) * a);
                    }
                    groupMin = groupMinSolid - extendTop;
                    groupMax = groupMaxSolid + extendBot;
                    groupAlpha = 1f;
                }

                if (groupMax <= groupMin)
                    continue;

                tmpRect.set(
                        p.getPaddingLeft() + sectionPadding,
                        groupMin,
                        p.getWidth() - p.getPaddingRight() - sectionPadding,
                        groupMax
                );
                drawSectionRect(canvas, tmpRect, groupAlpha);
                // The group is recorded with the same alpha for both corner pairs; g lowers them
                // according to the distance to neighbors.
                if (sectionCount + 4 > sectionRects.length) {
                    float[] na = new float[sectionRects.length * 2];
                    System.arraycopy(sectionRects, 0, na, 0, sectionCount);
                    sectionRects = na;
                }
                sectionRects[sectionCount++] = groupMin;
                sectionRects[sectionCount++] = groupMax;
                sectionRects[sectionCount++] = groupAlpha;
                sectionRects[sectionCount++] = groupAlpha;
            }
        } else {
            // A run starts at venueView and ends at acctView, and venueStart and acctEnd are their
            // child indices, used to tell whether the run touches the first or last child.
            View venueView = null;
            int venueStart = -1;
            View acctView = null;
            int acctEnd = -1;

            for (int i = 0; i < p.getChildCount(); i++) {
                View view = p.getChildAt(i);

                if (view == p.getEmptyView()
                        || view.getVisibility() != View.VISIBLE
                        || view.getAlpha() <= 0f
                        || !passesViewFilter(view)
                        || p.isExcludedFromSections(RecyclerView.R(view))) {
                    // A rejected child ends the current run, which is drawn before moving on.
                    if (venueView != null) {
                        drawSectionBetween(canvas, venueView, acctView, isSectionAbove(venueStart, venueView), isSectionBelow(acctEnd, acctView));
                        venueStart = -1;
                        acctEnd = -1;
                        venueView = acctView = null;
                    }
                    continue;
                }

                if (venueView != null) {
                    // A run also splits where item alpha jumps by more than 0.1, so each run draws
                    // at a single alpha taken from its first view.
                    boolean alphaChanged =
                            Math.abs(acctView.getAlpha() - view.getAlpha()) > 0.1f;
                    if (alphaChanged) {
                        drawSectionBetween(canvas, venueView, acctView, isSectionAbove(venueStart, venueView), isSectionBelow(acctEnd, acctView));
                        venueStart = -1;
                        venueView = acctView = null;
                    }
                }

                if (venueView == null) {
                    venueStart = i;
                    venueView = view;
                }

                acctView = view;
                acctEnd = i;
            }

            // Draws the run still open after the last child.
            if (venueView != null) {
                drawSectionBetween(canvas, venueView, acctView, isSectionAbove(venueStart, venueView), isSectionBelow(acctEnd, acctView));
            }
        }

        if (p.positionRanges != null) {
            for (int i = 0; i < p.positionRanges.size(); i++) {
                long bounds = p.positionRanges.get(i);
                int startPosition = (int) (bounds >> 32);
                int endPosition = (int) bounds;

                // startY and endY start inverted, beyond the view edges by radius, so a range with
                // no laid-out children fails startY < endY and draws nothing.
                float startY = recyclerView.getHeight() + radius;
                float endY = -radius;
                for (int j = 0; j < p.getChildCount(); j++) {
                    View view = p.getChildAt(j);
                    int pos = RecyclerView.R(view);
                    if (pos < startPosition || pos > endPosition) {
                        continue;
                    }
                    startY = Math.min(startY, ScrollRecyclerView.getViewTop(view));
                    endY = Math.max(endY, ScrollRecyclerView.getViewBottom(view));
                }
                if (startY < endY) {
                    tmpRect.set(
                            p.getPaddingLeft() + sectionPadding,
                            startY,
                            p.getWidth() - p.getPaddingRight() - sectionPadding,
                            endY
                    );
                    // Ranges always draw at full alpha.
                    drawSectionRect(canvas, tmpRect, 1);
                }
            }
        }
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    /**
     * Returns the section color with the given alpha, composited over the background color.
     *
     * @param alpha Alpha multiplier.
     */
    public final int getBlendedColor(float alpha) {
        int color = recyclerView.getSectionColorForDecoration();
        float maxAlpha = Color.alpha(color);
        alpha = Math.max(0, Math.min(1, alpha));
        // For example, section alpha 200 with alpha 0.5 gives Math.round(100.0) = 100 as the new
        // alpha before blending; clamping first keeps the channel within 0..maxAlpha.
        color = i0.a_2.o(color, Math.round(alpha * maxAlpha));
        return i0.a_2.k(color, backgroundPaint.getColor());
    }

    /**
     * Checks whether the item above the given first child view belongs to a section.
     */
    public final boolean isSectionAbove(int i, View view) {
        // Only the first child can have a section above it that is not laid out, so any later
        // index returns false.
        if (view == null || i > 0)
            return false;
        u4.f0_2 adapter = recyclerView.getAdapter();
        int pos = RecyclerView.R(view);
        // pos must be above 0 so that pos - 1 is a real item; the Boolean result of
        // sectionPredicate is unboxed.
        if (adapter != null && pos > 0 && (Boolean) sectionPredicate.apply(adapter.d(pos - 1)))
            return true;
        return false;
    }

    /**
     * Checks whether the item below the given last child view belongs to a section.
     */
    public final boolean isSectionBelow(int i, View view) {
        // Likewise, only the last child is checked, and only when a next item exists, meaning pos
        // is below adapter.b() minus one.
        if (view == null || i < recyclerView.getChildCount() - 1)
            return false;
        u4.f0_2 adapter = recyclerView.getAdapter();
        int pos = RecyclerView.R(view);
        if (adapter != null && pos >= 0 && pos < adapter.b() - 1 && (Boolean) sectionPredicate.apply(adapter.d(pos + 1)))
            return true;
        return false;
    }

    public final boolean passesViewFilter(View child) {
        return (Boolean) viewPredicate.apply(child);
    }

    /**
     * Tells whether a position counts as a section item for corner placement: false outside
     * 0..adapter.b()-1 or when there is no adapter. A laid-out view is judged by viewPredicate, an
     * off-screen position by sectionPredicate on adapter.d(pos), and excluded positions never
     * count.
     */
    public final boolean isSectionAt(int pos) {
        ScrollRecyclerView parent = recyclerView;
        u4.f0_2 adapter = parent.getAdapter();
        if (pos < 0 || adapter == null || pos >= adapter.b()) {
            return false;
        }
        View child = parent.findViewByPosition(pos);
        if (child != null) {
            return passesViewFilter(child)
                    && !parent.isExcludedFromSections(pos);
        }
        return (Boolean) sectionPredicate.apply(adapter.d(pos))
                && !parent.isExcludedFromSections(pos);
    }
}
