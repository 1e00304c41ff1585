/*
 * Works as a small state machine over ItemTouchHelper callbacks and RecyclerView touch listeners.
 * While no button shows, a release past BUTTON_WIDTH opens the button, and
 * convertToAbsoluteDirection returns 0 so the swipe is cancelled. With the button open, a press
 * and then an up close the row and test the tap against buttonInstance.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swiping a saved bank or PayPal row to the left opens it by the width of a red "Delete" button
 * instead of removing it. A tap on that button calls actions.onRightClicked(adapterPosition); a
 * tap anywhere else closes the row again. The owner draws the button through onDraw(Canvas) from
 * an ItemDecoration of the same RecyclerView.
 */
class SwipeController extends ItemTouchHelper.Callback {

    /**
     * Width in pixels of the Delete button, and the distance a row must be dragged (dX below -300)
     * to stay open.
     */
    private static final float BUTTON_WIDTH = 300;

    private final SwipeControllerActions actions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set on finger up or cancel; tells convertToAbsoluteDirection to cancel the swipe instead of
     * letting the row fly out.
     */
    private boolean swipeBack = false;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    /**
     * Set by drawButtons only while the button is open, so the tap test sees null otherwise.
     */
    private RectF buttonInstance = null;
    /**
     * Last row passed to onChildDraw; onDraw paints the button beneath it until a closing tap
     * clears it.
     */
    private RecyclerView.ViewHolder currentItemViewHolder = null;

    public SwipeController(SwipeControllerActions actions) {
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // never reached: convertToAbsoluteDirection cancels every swipe on release
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            // the finger was lifted: the row slides back instead of leaving the list
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                // keep the row open by the button's width
                dX = Math.min(dX, -BUTTON_WIDTH);
                // Example: with the button open, a drag at dX = -120 is still drawn at -300, while
                // one at -450 stays at -450.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // Called every frame, replacing the RecyclerView's touch listener with one holding
                // this frame's dX, so a release is judged on the last drawn offset.
                setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        // With the button hidden the row follows the finger; once it is open, states other than
        // swipe are not drawn here.
        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Kept even with no button, so onDraw paints the red button under a row still being
        // dragged.
        currentItemViewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                  final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                if (swipeBack) {
                    // Example: released at dX = -350 the button opens; released at -200 the state
                    // stays GONE and the row slides back.
                    if (dX < -BUTTON_WIDTH) buttonShowedState = ButtonsState.RIGHT_VISIBLE;

                    if (buttonShowedState != ButtonsState.GONE) {
                        setTouchDownListener(c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive);
                        // Rows stop taking clicks while open, so the closing tap is not also
                        // handled as a row click.
                        setItemsClickable(recyclerView, false);
                    }
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchDownListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                      final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setTouchUpListener(c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive);
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchUpListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                    final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // close the row, then report a tap that landed on the button
                    SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0F, dY, actionState, isCurrentlyActive);
                    // A listener that ignores everything ends the chain until the next swipe
                    // installs a new one.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    setItemsClickable(recyclerView, true);
                    swipeBack = false;

                    // Event coordinates are relative to the RecyclerView, like the item bounds
                    // that built buttonInstance.
                    if (buttonInstance != null && buttonInstance.contains(event.getX(), event.getY())) {
                        actions.onRightClicked(viewHolder.getAdapterPosition());
                    }
                    buttonShowedState = ButtonsState.GONE;
                    currentItemViewHolder = null;
                    recyclerView.invalidate();
                }
                return false;
            }
        });
    }

    private void setItemsClickable(RecyclerView recyclerView, boolean isClickable) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        float corners = 16;
        View itemView = viewHolder.itemView;

        // Rightmost BUTTON_WIDTH of the row at full height; example: a row spanning 0 to 1080
        // gives a button from 780 to 1080.
        RectF rightButton = new RectF(itemView.getRight() - BUTTON_WIDTH, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRoundRect(rightButton, corners, corners, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        String text = "Delete";
        float textWidth = paint.measureText(text);
        // Centred by half the measured width; the baseline sits a third of the text size below the
        // centre, 16 px for size 48, to centre the glyphs roughly.
        c.drawText(text, rightButton.centerX() - textWidth / 2, rightButton.centerY() + paint.getTextSize() / 3, paint);

        // Rebuilt on every draw and kept for tap tests only when open, so a tap over a button seen
        // during a drag doesn't count.
        buttonInstance = null;
        if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
            buttonInstance = rightButton;
        }
    }

    /**
     * Draws the button under the row that is being swiped or is held open.
     */
    public void onDraw(Canvas c) {
        if (currentItemViewHolder != null) {
            drawButtons(c, currentItemViewHolder);
        }
    }
}
