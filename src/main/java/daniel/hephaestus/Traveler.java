/*
 * Represents one moving sprite: an ImageView placed in the AbsoluteLayout held by avars, with an
 * optional green-over-red life bar under it. _Create_Object sizes and adds the views, and can play
 * a create animation for 1500 ms before switching to the run animation or a static image.
 * _Start_Move then runs a daemon Timer every 50 ms; each tick is posted to the UI thread, adds the
 * step to the position and destroys the sprite when it leaves its bounds or its life runs out.
 * _Destroy_Object either removes the views at once or plays the configured destroy animations and
 * removes them after Destrot_Duration through _Destroy_Object_after. The flags isDestroyed and
 * isDestroying are shared by these paths, and touch and click events are passed on to listeners
 * set after creation.
 */
package daniel.hephaestus;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Traveler extends Activity {

    /**
     * Supplies the screen size (my_width, my_height), the context and the layout my_Current_view
     * that every view here is added to and removed from.
     */
    private AGolbal_Vars avars;
    /**
     * The instance itself, handed to listeners from inside the anonymous classes.
     */
    private Traveler t;
    /**
     * Frame set given to the second constructor; its _anime_* flags decide which animations that
     * constructor builds.
     */
    private Traveler_Images ti;

    public String _tag = "";

    // view objects ------------------------------------------------------------------------
    private TextView traveler_Life_Meter;
    /**
     * Red bar always laid out at full sprite width, with the green bar drawn over it and shrunk
     * with life, so the red part shows life lost.
     */
    private TextView traveler_Life_Meter_bad;
    /**
     * Null until _Create_Object and again after _Destroy_Object_after; _Move_Object and several
     * destroy steps check for null before using it.
     */
    private ImageView traveler_image = null;
    /**
     * Set from Show_Life at creation; decides whether the bars exist, whether they are moved and
     * removed, and whether life at or below zero destroys the sprite.
     */
    private boolean traveler_Life_Meter_show = false;
    /**
     * Public so callers can lower it; it is read by the bar width in _Move_Object and by the life
     * check in the tick.
     */
    public int _traveler_life = 10;
    /**
     * Life at creation, used as the divisor when the green bar width is worked out.
     */
    public int _traveler_life_max = 10;
    // -------------------------------------------------------------------------------------

    // location for move effect ------------------------------------------------------------
    public int _Loc_X = 0;
    /**
     * Top-left corner in layout pixels; only _Move_Object and _Create_Object write these.
     */
    public int _Loc_y = 0;

    /**
     * Pixels added to each coordinate on every tick, set at creation and by _Change_Direction.
     */
    private int Loc_Traveler_movement_amount_x = 0;
    private int Loc_Traveler_movement_amount_y = 0;

    /**
     * When true, a step that would leave the open range 0 to screen size minus _Default_Size on
     * either axis is skipped, and the off-screen destroy checks are not made.
     */
    public boolean _Keep_me_on_the_screen = false;
    /**
     * Side length in pixels of the square image, also used for hit tests and off-screen limits.
     * _Create_Object scales it from the size last given, so a sprite made again keeps its size.
     */
    public int _Default_Size = 75;
    /**
     * Unscaled size last supplied by the caller, from which each creation scales again.
     */
    private int Given_Size = 0;
    /**
     * Size produced by the last scaling, compared with _Default_Size to detect that the caller set
     * a new size.
     */
    private int Scaled_Size = 0;
    /**
     * Resource id shown when there is no run animation, and as soon as there is no create
     * animation.
     */
    private int Static_image = 0;
    // -------------------------------------------------------------------------------------

    // create image ------------------------------------------
    private AnimationDrawable create_AD = null;
    /**
     * One-shot daemon timer that ends the create animation; cancelled by _Destroy_Object so it
     * cannot change the background of a removed sprite.
     */
    private Timer create_AD_timer = null;
    // ------------------------------------------------------

    // Run - image ----------------------------------------
    private int run_AD_Duration = 250;
    private Timer run_AD_timer = null;
    private AnimationDrawable run_AD = null;
    /**
     * Kept so _Destroy_Object_after can clear the rotation from the image.
     */
    private RotateAnimation r_RA = null;
    // -----------------------------------------------------

    // Destroy - image -------------------------------------------------------
    private boolean Destroy_UsingAnime = false;
    /**
     * Milliseconds between starting the destroy animations and removing the views.
     */
    private int Destrot_Duration = 250;
    private AnimationDrawable destroy_AD = null;
    private ScaleAnimation destroy_AD_2 = null;
    private AnimationSet destroy_AD_3 = null;
    // ------------------------------------------------------------------------


    // flow check ----------------------------------
    public boolean isDestroyed = true;
    public boolean isDestroying = false;
    /**
     * Set by the tick when the sprite passed its bounds, and cleared again by _Create_Object.
     */
    public boolean isDestroyed_byOFFSCREEN = false;
    // ----------------------------------------------



    // timer values ----------------------------------------------------------
    // Run
    private Timer traveler_timer;
    /**
     * Body of each movement tick; it touches views, so it always runs through runOnUiThread.
     */
    private Runnable timer_Tick;

    // create
    private Runnable Timer_TickCreate;

    // Destroy
    private Runnable Timer_TickDestroy;
    /**
     * Stops the run animation once a one-shot run has had run_AD_Duration to play.
     */
    private Runnable Timer_TickCreate_run;
    // -----------------------------------------------------------------------

    // Class constructors ----------------------------------------------------
    public Traveler( final AGolbal_Vars tvars){
        avars = tvars;
        t = this;


        // Runs when the create timer fires: drops the create animation and shows the run
        // animation, scheduling a stop if it is one-shot, or else the static image.
        Timer_TickCreate  = new Runnable(){
            public void run() {
                if(create_AD!=null){
                    create_AD.stop();
                    create_AD = null;
                }

                if(run_AD!=null && traveler_image != null){
                    traveler_image.setBackgroundDrawable(run_AD);
                    run_AD.start();

                    if(run_AD.isOneShot()){
                        kill_run_AD();
                    }

                }
                else{
                    if(traveler_image != null){
                        traveler_image.setBackgroundResource(Static_image);
                    }
                }
            }

        };

        Timer_TickCreate_run  = new Runnable(){
            public void run() {
                if(run_AD!=null){
                    run_AD.stop();
                }
            }

        };

        // Destroy --------------------------
        Timer_TickDestroy  = new Runnable(){
            public void run() {
                 _Destroy_Object_after();
            }

        };

        // Timer ----------------------------
        timer_Tick  = new Runnable(){
            public void run() {
                // A tick that arrives after destruction has begun is sent back to _Destroy_Object
                // instead of moving the sprite.
                if(isDestroyed){

                    _Destroy_Object();

                }
                else{
                    if(_Keep_me_on_the_screen){
                        // Both axes are tested on the new position before moving. With width 480
                        // and size 75, x moves only if 0 < x + step < 405; if either axis fails
                        // the whole step is skipped, so a diagonal mover stops at the first edge
                        // it meets.
                        if(  (_Loc_X + Loc_Traveler_movement_amount_x) > 0 && (_Loc_X + Loc_Traveler_movement_amount_x) < (avars.my_width - _Default_Size )  ){
                            if( (_Loc_y + Loc_Traveler_movement_amount_y) > 0 && (_Loc_y + Loc_Traveler_movement_amount_y) < (avars.my_height - _Default_Size ) ){
                                _Move_Object(_Loc_X + Loc_Traveler_movement_amount_x, _Loc_y + Loc_Traveler_movement_amount_y);
                            }
                        }
                    }
                    else{
                        // Here the move comes first and the bounds are tested afterwards. With
                        // height 800 and size 75, y = 726 destroys (above 725) while y = -500 does
                        // not (the lower limit is -800); on x, a sprite is removed once x passes
                        // the width or drops below -75.
                        _Move_Object(_Loc_X + Loc_Traveler_movement_amount_x, _Loc_y + Loc_Traveler_movement_amount_y);


                        if(_Loc_X > avars.my_width || _Loc_X < (_Default_Size * -1)){
                            _Destroy_Object();
                            // Set after the call, so it is in place even when _Destroy_Object
                            // finished removal at once.
                            isDestroyed_byOFFSCREEN = true;

                        }
                        if(_Loc_y > (avars.my_height - _Default_Size ) || _Loc_y < (avars.my_height * -1)){
                            _Destroy_Object();
                            isDestroyed_byOFFSCREEN = true;
                        }
                    }

                    // Life is only checked when the bar is shown, so a sprite created without
                    // Show_Life never dies from its life value.
                    if(_traveler_life <= 0 && traveler_Life_Meter_show){
                        _Destroy_Object();
                    }

                }

            }
        };
        // ------------------------------------------------------------------------------
    }

    /**
     * Builds the same runnables as the first constructor, then uses the flags in temp_ti to set up
     * the create, run and destroy animations.
     */
    public Traveler( final AGolbal_Vars tvars ,final Traveler_Images temp_ti){
        avars = tvars;
        t = this;
        ti = temp_ti;

        Timer_TickCreate  = new Runnable(){
            public void run() {
                if(create_AD!=null){
                    create_AD.stop();
                    create_AD = null;
                }

                if(run_AD!=null  && traveler_image != null){
                    traveler_image.setBackgroundDrawable(run_AD);
                    run_AD.start();

                    if(run_AD.isOneShot()){
                        kill_run_AD();
                    }
                }
                else{
                    if(traveler_image != null){
                        traveler_image.setBackgroundResource(Static_image);
                    }
                }
            }

        };

        Timer_TickCreate_run  = new Runnable(){
            public void run() {

                if(run_AD!=null){
                    run_AD.stop();
                }
            }

        };


        // Destroy --------------------------
        Timer_TickDestroy  = new Runnable(){
            public void run() {
                _Destroy_Object_after();
            }

        };

        // Timer ----------------------------
        timer_Tick  = new Runnable(){
            public void run() {
                if(isDestroyed){

                    _Destroy_Object();

                }
                else{
                    if(_Keep_me_on_the_screen){
                        if(  (_Loc_X + Loc_Traveler_movement_amount_x) > 0 && (_Loc_X + Loc_Traveler_movement_amount_x) < (avars.my_width - _Default_Size )  ){
                            if( (_Loc_y + Loc_Traveler_movement_amount_y) > 0 && (_Loc_y + Loc_Traveler_movement_amount_y) < (avars.my_height - _Default_Size ) ){
                                _Move_Object(_Loc_X + Loc_Traveler_movement_amount_x, _Loc_y + Loc_Traveler_movement_amount_y);
                            }
                        }
                    }
                    else{
                        _Move_Object(_Loc_X + Loc_Traveler_movement_amount_x, _Loc_y + Loc_Traveler_movement_amount_y);

                        if(_Loc_X > avars.my_width || _Loc_X < (_Default_Size * -1)){
                            _Destroy_Object();
                            isDestroyed_byOFFSCREEN = true;
                        }
                        if(_Loc_y > (avars.my_height - _Default_Size ) || _Loc_y < (avars.my_height * -1)){
                            _Destroy_Object();
                            isDestroyed_byOFFSCREEN = true;
                        }
                    }

                    if(_traveler_life <= 0 && traveler_Life_Meter_show){
                        _Destroy_Object();
                    }

                }

            }
        };
        // ------------------------------------------------------------------------------



        if(ti._anime_create){
            t._Set_create_animation(ti);
        }

        if(ti._anime_run){
            // The run animation built here loops (OneShot false), so no stop is scheduled for it.
            t._Set_run_animation(ti, false);
        }

        if(ti._anime_destry){
            t._Set_destroy_animation(ti);
        }
    }
    // -----------------------------------------------------------------------


    // Create ----------------------------------------------------------------
    public void _Create_Object(int x, int y, int Traveler_movement_amount_x, int Traveler_movement_amount_y, int Drawable_Image, boolean Show_Life, int Life_Amount){

        // On the first call Scaled_Size is 0, so the size 75 becomes Given_Size. With width 320,
        // 75 / 1.6 = 46.875 rounds to 47; width 800 or more gives 75 × 1.2 = 90; other widths keep
        // 75. A caller who sets _Default_Size to exactly the old scaled value is taken as having
        // made no change.
        if(_Default_Size != Scaled_Size){
            Given_Size = _Default_Size;
        }
        _Default_Size = Given_Size;
        if(avars.my_width <= 320){
            _Default_Size = Math.round(_Default_Size/1.6f);
        }

        if(avars.my_width >= 800){
            _Default_Size = Math.round(_Default_Size*1.2f);
        }
        Scaled_Size = _Default_Size;

        // Reset so the tick moves the sprite again and the off-screen flag from a previous life is
        // gone.
        isDestroyed = false;
        isDestroyed_byOFFSCREEN = false;

        traveler_Life_Meter_show = Show_Life;
        _traveler_life = Life_Amount;
        _traveler_life_max = Life_Amount;

        // A new ImageView is made on each call, so listeners set on an earlier image do not carry
        // over.
        traveler_image = new ImageView(avars.my_Current_Context);
        Static_image = Drawable_Image;

        // With a create animation the touch listener is not attached here; _set_onTouchListener
        // attaches it later.
        if (create_AD != null){
            traveler_image.setBackgroundDrawable(create_AD);
        }
        else{
            traveler_image.setOnTouchListener(ontouchtraveler);
            traveler_image.setBackgroundResource(Static_image);
        }

        _Loc_X = x;
        Loc_Traveler_movement_amount_x = Traveler_movement_amount_x;
        _Loc_y = y;
        Loc_Traveler_movement_amount_y = Traveler_movement_amount_y;

        avars.my_Current_view.addView(traveler_image , new AbsoluteLayout.LayoutParams(_Default_Size,_Default_Size,_Loc_X,_Loc_y));


        if(traveler_Life_Meter_show){
            traveler_Life_Meter = new TextView(avars.my_Current_Context);
            traveler_Life_Meter.setBackgroundColor(Color.GREEN);
            // Both bars sit 15 px high just below the image at full width; red is added first, so
            // the green bar is drawn over it.
            traveler_Life_Meter.setLayoutParams(new AbsoluteLayout.LayoutParams(_Default_Size,15,_Loc_X,_Loc_y + _Default_Size));

            traveler_Life_Meter_bad = new TextView(avars.my_Current_Context);
            traveler_Life_Meter_bad.setBackgroundColor(Color.RED);
            traveler_Life_Meter_bad.setLayoutParams(new AbsoluteLayout.LayoutParams(_Default_Size,15,_Loc_X,_Loc_y + _Default_Size));

            avars.my_Current_view.addView(traveler_Life_Meter_bad);
            avars.my_Current_view.addView(traveler_Life_Meter);
        }


        // The 1500 ms delay equals the five 300 ms create frames; the daemon timer does not keep
        // the process alive.
        if (create_AD != null){

            create_AD.start();
            create_AD_timer  = new Timer(true);
            create_AD_timer.schedule(new TimerTask() { public void run() { TimerMethod_Create();}}, 1500);
        }
    }

    /**
     * Runs on the timer thread, so the view work is posted to the UI thread.
     */
    private void TimerMethod_Create()
    {
        runOnUiThread(Timer_TickCreate);
    }

    /**
     * Task scheduled by _Start_Move; each run posts one movement tick.
     */
    private class Timer_Task extends TimerTask {
        public void run() {
            TimerMethod();
        }
    }
    // ---------------------------------------------------------------------------------

    // Destroy -------------------------------------------------------------------------

    public void _Destroy_Object(){
        // A destroy already pending is ignored; isDestroying is cleared only at the end of
        // _Destroy_Object_after.
        if(isDestroying){

        }
        else{
            isDestroying = true;

            if(create_AD_timer != null){
                create_AD_timer.cancel();
                create_AD_timer = null;
            }

            if(create_AD != null){
                create_AD.stop();
                create_AD = null;
            }

            // Starts every configured destroy animation at once. A view keeps one Animation, so
            // when both the scale and the move-and-scale set exist, the later startAnimation call
            // is the one that plays.
            if (Destroy_UsingAnime){
                if(destroy_AD != null){
                    traveler_image.setBackgroundDrawable(destroy_AD);
                    destroy_AD.start();
                }

                if(destroy_AD_2 != null && traveler_image != null){
                    traveler_image.startAnimation(destroy_AD_2);
                }

                if(destroy_AD_3 != null && traveler_image != null){
                    traveler_image.startAnimation(destroy_AD_3);
                }

                // Removal waits Destrot_Duration ms: 250, or 1100 after
                // _Set_destroy_animation_move_to_Piont.
                Timer destroy_timer = new Timer(true);
                destroy_timer.schedule(new TimerTask() { public void run() { TimerMethod_destroy();}}, Destrot_Duration);
            }
            else{
                // Without destroy animations the views are removed at once, on the calling thread.
                _Destroy_Object_after();
            }
        }
    }

    /**
     * Called on the timer thread; posts the final teardown to the UI thread.
     */
    private void TimerMethod_destroy()
    {
        runOnUiThread(Timer_TickDestroy);
    }

    /**
     * Final teardown: stops the movement timer, drops the destroy animations so a later creation
     * starts without them unless set again, clears animations on the image, removes the image and
     * bars and resets the flow flags.
     */
    private void _Destroy_Object_after(){

        if(traveler_timer != null){
            traveler_timer.cancel();
        }

        if(destroy_AD != null){
            destroy_AD.stop();
            destroy_AD = null;
        }
        if(destroy_AD_2 != null && traveler_image != null){
            traveler_image.clearAnimation();
            destroy_AD_2 = null;
        }
        if(destroy_AD_3 != null && traveler_image != null){
            destroy_AD_3 = null;
        }
        // Only the rotation on the image is cleared; r_RA itself is kept.
        if(r_RA != null && traveler_image != null){
            traveler_image.clearAnimation();


        }

        avars.my_Current_view.removeView(traveler_image);

        if(traveler_Life_Meter_show){
            avars.my_Current_view.removeView(traveler_Life_Meter);
            avars.my_Current_view.removeView(traveler_Life_Meter_bad);
        }

        // Nulled so later _Move_Object calls and destroy steps leave the removed view alone.
        traveler_image = null;
        isDestroyed = true;
        isDestroying = false;
    }

    /**
     * Skips the destroy animations and the isDestroying guard: the sprite is moved just off the
     * top-left corner, then torn down at once.
     */
    public void _Just_Destroy_ME(){
        _Move_Object(-_Default_Size,-_Default_Size);
        _Destroy_Object_after();
    }
    // -------------------------------------------------------------------------------------

    // Hit testing ----------------------------------------------------------------------------
    public boolean _Hit_test_Line(int x, int y, int size_of_obj, int Amount_of_damage){
        return  Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + 15 , x,  y)           ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + 15 , x,  y + size_of_obj) ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + 15 , x + size_of_obj,  y) ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + 15 , x + size_of_obj,  y + size_of_obj);


    }

    /**
     * Same four-corner test against the whole sprite square; only corners count, so an object
     * covering the sprite with all four corners outside it does not register.
     */
    public boolean _Hit_test( int x, int y, int size_of_obj, int Amount_of_damage){
        return  Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + _Default_Size , x,  y)           ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + _Default_Size , x,  y + size_of_obj) ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + _Default_Size , x + size_of_obj,  y) ||
                Geometry.isPointInsideRectangle(_Loc_X, _Loc_y , _Loc_X + _Default_Size, _Loc_y + _Default_Size , x + size_of_obj,  y + size_of_obj);

    }
    // --------------------------------------------------------------------------------------------




    // Listeners ------------------------------------------------------------------------------------

    // OnTouch Listener ---------------------------
    public interface _OnTouchListener {
        void onAvailableChecked(Traveler traveler,View AvlView, MotionEvent event);
    }

    private _OnTouchListener _onTouchListener = null;

    private View.OnTouchListener ontouchtraveler = new View.OnTouchListener() {

       public boolean onTouch(View v, MotionEvent event) {
            if ( _onTouchListener != null){
                _onTouchListener.onAvailableChecked(t, v, event);
            }

            // The touch is consumed only once _set_onTouchListener has set a listener; until then
            // the view's own click handling, and with it onclicktraveler, fires.
            return _onTouchListener != null;
        }
    };

    /**
     * Uses traveler_image, so it must follow _Create_Object, and it must be called again after
     * each creation because every creation makes a new image.
     */
    public void _set_onTouchListener(_OnTouchListener listener) {
        _onTouchListener = listener;
        traveler_image.setOnTouchListener( ontouchtraveler);
    }

    // --------------------------------------------

    // onClick listener -----------------------------
    public interface _OnClickListener {
        void onAvailableChecked(Traveler traveler,View AvlView);
    }

    private _OnClickListener _onClickListener = null;

    /**
     * Forwards clicks; the view only sees them while ontouchtraveler returns false.
     */
    private View.OnClickListener onclicktraveler = new View.OnClickListener() {
        public void onClick(View v) {
            if (_onClickListener != null){
                _onClickListener.onAvailableChecked(t, v);
            }
        }
    };

    /**
     * Like _set_onTouchListener, it needs a created image and has to be called again for each new
     * one.
     */
    public void _set_onClickListener(_OnClickListener listener) {
        _onClickListener = listener;
        traveler_image.setOnClickListener( onclicktraveler);
    }
    // -------------------------------------------------


    // -------------------------------------------------------------------------------------



    // Move - effect -----------------------------------------------------------------------
    public void _Start_Move(){
        // A cancelled Timer cannot be rescheduled, so each start stops the last one and makes a
        // new one.
        _Stop_Move();
        // First tick after 20 ms, then every 50 ms, about 20 a second; a step of 5 px is thus
        // about 100 px per second. Fixed-rate scheduling runs late ticks in quick succession.
        traveler_timer = new Timer(true);
        traveler_timer.scheduleAtFixedRate(new Timer_Task(), 20,50);
    }

    /**
     * Cancelling stops further ticks, but a tick already posted to the UI thread still runs.
     */
    public void _Stop_Move(){
        if(traveler_timer != null){
            traveler_timer.cancel();
        }
    }

    /**
     * Takes effect on the next tick; (0, 0) holds the sprite in place while the timer keeps
     * running.
     */
    public void _Change_Direction(int Traveler_movement_amount_x, int Traveler_movement_amount_y){
        Loc_Traveler_movement_amount_x = Traveler_movement_amount_x;
        Loc_Traveler_movement_amount_y = Traveler_movement_amount_y;
    }

    /**
     * Does nothing when no image exists, so the stored position is not updated before creation or
     * after teardown.
     */
    public void _Move_Object(int x ,int y){
        if(traveler_image != null){
            _Loc_X = x;
            _Loc_y = y;
            traveler_image.setLayoutParams(new AbsoluteLayout.LayoutParams(_Default_Size,_Default_Size,_Loc_X,_Loc_y));
            if(traveler_Life_Meter_show){
                // Green width is life × size / max: life 4 of 10 with size 75 gives 4 × 7.5 = 30
                // px of green over 75 px of red, and life 0 gives no green.
                float t = _traveler_life * ((float)_Default_Size/_traveler_life_max);
                int temp_size = Math.round(t);
                traveler_Life_Meter.setLayoutParams(new AbsoluteLayout.LayoutParams(temp_size,15,_Loc_X,_Loc_y + _Default_Size));
                traveler_Life_Meter_bad.setLayoutParams(new AbsoluteLayout.LayoutParams(_Default_Size,15,_Loc_X,_Loc_y + _Default_Size));
            }
        }

    }

    /**
     * Called on the timer thread; timer_Tick touches views, so it is posted to the UI thread.
     */
    private void TimerMethod()
    {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        //We call the method that will work with the UI
        //through the runOnUiThread method.
        runOnUiThread(timer_Tick);
    }
    // -------------------------------------------------------------------------------------



    // Set animation drawable ------------------------------------------------------------------------------
    // create animation
    public void _Set_create_animation(int frame1,int frame2,int frame3,int frame4,int frame5){
        // Five frames of 300 ms played once, 1500 ms in all, matching the create timer in
        // _Create_Object.
        create_AD = new AnimationDrawable();
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame1), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame2), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame3), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame4), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame5), 300);
        create_AD.setOneShot(true); // will play through once
    }

    public void _Set_create_animation(Traveler_Images t){
        // Replaces any earlier create animation, using the five create frames of the given set.
        create_AD = new AnimationDrawable();
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Create_F1), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Create_F2), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Create_F3), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Create_F4), 300);
        create_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Create_F5), 300);
        create_AD.setOneShot(true); // will play through once
    }


    //--------------------------------
    // Run animation
    public void _Set_run_animation(int frame1,int frame2,int frame3,int frame4,int frame5, boolean OneShot){
        // With OneShot true, each start is followed by a stop after run_AD_Duration; with false it
        // loops.
        run_AD = new AnimationDrawable();
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame1), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame2), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame3), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame4), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame5), 300);
        run_AD.setOneShot(OneShot);
        run_AD_Duration = 1500;
    }

    public void _Set_run_animation(Traveler_Images t, boolean OneShot){
        run_AD = new AnimationDrawable();
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Run_F1), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Run_F2), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Run_F3), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Run_F4), 300);
        run_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Run_F5), 300);
        run_AD.setOneShot(OneShot);
        run_AD_Duration = 1500;
    }

    /**
     * Cancels any pending stop first, so each start gets its own full window before the stop runs.
     */
    private void kill_run_AD(){
        if(run_AD_timer != null){
            run_AD_timer.cancel();
        }
        run_AD_timer = new Timer(true);
        run_AD_timer.schedule(new TimerTask() { public void run() { TimerMethod_Run();}}, run_AD_Duration);
    }

    private void TimerMethod_Run()
    {
        runOnUiThread(Timer_TickCreate_run);
    }

    /**
     * Calls made while isRunning reports true are ignored; a one-shot run also gets its stop
     * scheduled.
     */
    public void _run_runAnimation(){
        if(run_AD != null){

            if(!run_AD.isRunning()){

                run_AD.start();

                if(run_AD.isOneShot()){
                    kill_run_AD();
                }
            }

        }
    }
    //----------------------------------

    // Destroy animation
    public void _Set_destroy_animation(int frame1,int frame2,int frame3,int frame4,int frame5){
        // Five 50 ms frames make 250 ms, the same as Destrot_Duration, so the views are removed as
        // the last frame ends.
        Destroy_UsingAnime = true;
        destroy_AD = new AnimationDrawable();
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame1), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame2), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame3), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame4), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(frame5), 50);
        destroy_AD.setOneShot(true); // will play through once
        Destrot_Duration = 250;
    }

    public void _Set_destroy_animation(Traveler_Images t){
        Destroy_UsingAnime = true;
        destroy_AD = new AnimationDrawable();
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Destroy_F1), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Destroy_F2), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Destroy_F3), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Destroy_F4), 50);
        destroy_AD.addFrame(avars.my_Current_Context.getResources().getDrawable(t._Destroy_F5), 50);
        destroy_AD.setOneShot(true); // will play through once
        Destrot_Duration = 250;
    }

    // Scale down animation
    public void _Set_destroy_animation(int pivot_x, int pivot_y){
        Destroy_UsingAnime = true;
        // Shrinks to 10 % around a pivot given in pixels from the image's top-left; fillAfter
        // keeps it shrunk until _Destroy_Object_after clears it.
        destroy_AD_2 = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f,pivot_x,pivot_y);
        destroy_AD_2.setFillAfter(true);
        destroy_AD_2.setDuration(250);
        Destrot_Duration = 250;
    }

    // Move + scale down animation -----------------------------------------------------------------------------------
    public void _Set_destroy_animation_move_to_Piont(int end_x , int end_y){
        // Stops the per-tick motion so the tick does not move the image while it animates.
        _Change_Direction(0, 0);

        // Removing and adding back keeps the image's layout params, so it stays in place but is
        // now drawn above the other views.
        avars.my_Current_view.removeView(traveler_image);

        Destroy_UsingAnime = true;

                       // move anime
                       TranslateAnimation m1 = new TranslateAnimation(
                              0, 0f, // X from
                              0,-(_Loc_X-end_x)*2    , // X to
                              0,  0f,  // Y from
                              0, -(_Loc_y-end_y)*2); // Y to
                       m1.setFillAfter(true);
                       m1.setFillEnabled(true);

                       // scale anime
                       ScaleAnimation s1 = new ScaleAnimation(
                               1.0f, 0.5f, 1.0f, 0.5f
                               );
                       s1.setFillAfter(true);
                       s1.setFillEnabled(true);

                       // True makes both animations share the set's interpolator; the set's 900 ms
                       // duration applies to both.
                       destroy_AD_3  = new AnimationSet(true);
                       destroy_AD_3.addAnimation(m1);
                       destroy_AD_3.addAnimation(s1);
                       destroy_AD_3.setFillAfter(true);
                       destroy_AD_3.setFillEnabled(true);
                       destroy_AD_3.setDuration(900);

                       // When the move ends, the real position is placed just off the top-left
                       // corner.
                       m1.setAnimationListener(new Animation.AnimationListener(){
                           public void onAnimationEnd(Animation animation)
                           {
                               _Move_Object(-_Default_Size,-_Default_Size);
                           }
                           public void onAnimationRepeat(Animation animation)
                           {
                           }
                           public void onAnimationStart(Animation animation)
                           {
                           }
                       });


        // setAnimation only attaches the set; _Destroy_Object starts it with startAnimation.
        traveler_image.setAnimation(destroy_AD_3);

        avars.my_Current_view.addView(traveler_image);

        // time - duration
        Destrot_Duration = 1100;

        // Bars are removed now, since they would not follow the animated image.
        if(traveler_Life_Meter != null){
            avars.my_Current_view.removeView(traveler_Life_Meter);
        }

        if(traveler_Life_Meter_bad != null){
            avars.my_Current_view.removeView(traveler_Life_Meter_bad);
        }



    }
    // -------------------------------------------------------------------------------------------------------------

    // Animation Rotate ---------------------------------------------------------------------------------------
    public void _Set_Rotation(float from_degrees , float to_degrees ,long duration , int repeat_count){
        // Rotates about the image centre; repeat_count is the number of repeats after the first
        // run. Needs a created image, and _Destroy_Object_after clears it.
        r_RA = new RotateAnimation(from_degrees, to_degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        r_RA.setDuration(duration);
        r_RA.setRepeatCount(repeat_count);
        traveler_image.startAnimation(r_RA);
    }

    // -----------------------------------------------------------------------------------------------------------




    @Override
    public void onPause() {
        // Only logs under the tag "Traveler"; movement and animations are not paused here.
        super.onPause();
        Log.d("Traveler", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Traveler", "onResume()");
    }

}
