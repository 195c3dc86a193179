/*
 * Collects a job posting (profession, job kind, location, a typed or recorded description, and for
 * tasks a date and time slot) and sends it to the server through one of three Retrofit calls.
 * onCreate wires tabs and radio groups that set boolean flags and show or hide sections of the
 * form. onClick reads those flags when Post is tapped to pick a validation chain and the matching
 * Post*Job method. The recorded file, the chosen profession id and name, the task time and the
 * calendar are fields shared by the listeners and the post methods. A response whose status is 200
 * waits two seconds and then opens the posted-jobs screen as the root of a new task.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordPermissionHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.marozzi.segmentedtab.SegmentedGroup;
import com.marozzi.segmentedtab.SegmentedTab;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.LocationSelectionActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.MyJobPostedActivity;
import us.symevo.tasdeeq.Adapter.CustomSpinnerAdapter;
import us.symevo.tasdeeq.Adapter.ScheduleCheckBoxAdapter;
import us.symevo.tasdeeq.Interfaces.CheckBoxChecked;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.AudioRecorder;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityPostJobBinding;

/**
 * Receives its own view clicks, day and shift changes from the schedule checkbox adapter, and the
 * date chosen in the picker dialog.
 */
public class PostJobActivity extends AppCompatActivity implements CheckBoxChecked, View.OnClickListener, DatePickerDialog.OnDateSetListener
{

    /**
     * Inflated first in onCreate; every view access in the listeners and post methods goes through
     * it.
     */
    private ActivityPostJobBinding binding;
    /**
     * Progress dialog built in Initialization, shown at the start of each post method and
     * dismissed in that request's callbacks.
     */
    private Dialog dialog;

    private String SelectedProfession, ProfessionName;
    /**
     * The first three flags follow the job-nature tab, and each tab sets exactly one of them true.
     * Part-time starts true, so before any tab is tapped onClick takes the part-time branch.
     * isNeedNow decides whether PostTaskJob sends today's date or the date held in myCalendar.
     */
    private Boolean isTaskJob = false, isFullTime = false, isPartTime = true, isNeedNow = true;
    /**
     * -1 means no profession is chosen yet. onClick refuses to post and shows a warning while it
     * holds this value.
     */
    private int ProfessionID = -1;

    private SharedPref pref;

    private List<String> list;
    /**
     * Set by the focus listeners of the salary and description fields and cleared when they lose
     * focus; read by the global layout listener to decide whether to scroll.
     */
    private EditText mSelectedEditText;
    private CustomSpinnerAdapter adapter;
    /**
     * Professions parsed from shared preferences in SetSpinnerAdapter. The position returned by
     * the selection screen indexes into this list.
     */
    public ArrayList<ProfessionModel> CustomListViewValuesArr;

    /**
     * Starts at the moment the activity is created. onDateSet overwrites only year, month and day,
     * updateLabel renders it, and PostTaskJob formats it when the job is needed later.
     */
    private Calendar myCalendar;

    /**
     * Sent as the task time. The need-now tab resets it to "Need Now" and the period radio group
     * replaces it with the slot name. Picking need-later without touching the period group leaves
     * the previous value in place.
     */
    private String TaskTime = "Need Now";
    private ArrayList<ScheduleModel> scheduleSelectedModels;

    /**
     * Holds the seven day entries built by ScheduleCheckBoxList. onCheckBoxChecked edits their
     * shift arrays by adapter position.
     */
    private ArrayList<ScheduleModel> scheduleModels;

    /**
     * Set to a new file each time a recording starts. A non-null value counts as an audio
     * description in the post checks. It is cleared after too-short recordings and when the user
     * deletes the audio.
     */
    private File recordFile;
    private AudioRecorder audioRecorder;
    /**
     * Built from recordFile inside each post method and cleared when the audio is deleted.
     */
    private MultipartBody.Part AudioFilePart;

    private MediaPlay mediaPlay;
    /**
     * Passed to the voice-over helper when the help button is tapped.
     */
    private MediaPlayer player;

    private boolean isFromEditJob = false;
    private PostedJobModel model;
    private boolean isOtherLocation = false;


    /**
     * Kept in a field so onDestroy can remove the same instance it added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before SetSpinnerAdapter, because it creates pref, which that method reads.
        Initialization();

        SetSpinnerAdapter();

        mediaPlay = MediaPlay.getInstance();
        player = new MediaPlayer();

        // The form container is made visible one second after creation.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                binding.layout.setVisibility(View.VISIBLE);
            }
        }, 1000);

        binding.groupJobNature.setOnSegmentedGroupListener(new SegmentedGroup.OnSegmentedGroupListener()
        {
            @Override
            public void onSegmentedTabSelected(SegmentedTab tab, int checkedId)
            {
                // The three checks are separate ifs, but an id matches at most one tab. Task shows
                // the task section and hides salary, while part-time and full-time show salary.
                // The scheduler section is hidden in every case.
                if (checkedId == binding.elementTask.getId())
                {
                    isTaskJob = true;
                    isFullTime = false;
                    isPartTime = false;
                    binding.LayoutForTask.setVisibility(View.VISIBLE);
                    binding.schedulerLayout.setVisibility(View.GONE);
                    binding.SalaryLayout.setVisibility(View.GONE);
                }
                if (checkedId == binding.elementPartTime.getId())
                {
                    isTaskJob = false;
                    isFullTime = false;
                    isPartTime = true;
                    binding.LayoutForTask.setVisibility(View.GONE);
                    binding.schedulerLayout.setVisibility(View.GONE);
                    binding.SalaryLayout.setVisibility(View.VISIBLE);
                }
                if (checkedId == binding.elementFullTime.getId())
                {
                    isTaskJob = false;
                    isFullTime = true;
                    isPartTime = false;
                    binding.LayoutForTask.setVisibility(View.GONE);
                    binding.schedulerLayout.setVisibility(View.GONE);
                    binding.SalaryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.groupDescription.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Text mode shows the description field. Audio mode shows the recorder and only
                // then attaches the record button to the record view.
                if (checkedId == binding.radioBtnText.getId())
                {
                    binding.etDescription.setVisibility(View.VISIBLE);
                    binding.recordLayout.setVisibility(View.GONE);
                } else if (checkedId == binding.radioBtnAudio.getId())
                {
                    binding.etDescription.setVisibility(View.GONE);
                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.recordButton.setRecordView(binding.recordView);
                }
            }
        });

        binding.groupNeedNow.setOnSegmentedGroupListener(new SegmentedGroup.OnSegmentedGroupListener()
        {
            @Override
            public void onSegmentedTabSelected(SegmentedTab tab, int checkedId)
            {
                // Any tab other than need-later counts as need now: the later-date section is
                // hidden and TaskTime is reset.
                if (checkedId == binding.elementNeedLater.getId())
                {
                    isNeedNow = false;
                    binding.LayoutNeedLater.setVisibility(View.VISIBLE);
                } else
                {
                    TaskTime = "Need Now";
                    isNeedNow = true;
                    binding.LayoutNeedLater.setVisibility(View.GONE);
                }
            }
        });

        binding.groupPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // A checked id matching none of the three, such as -1 after the group is cleared,
                // leaves TaskTime unchanged.
                if (checkedId == binding.morning.getId())
                {
                    TaskTime = "Morning";
                } else if (checkedId == binding.afternoon.getId())
                {
                    TaskTime = "Afternoon";
                } else if (checkedId == binding.evening.getId())
                {
                    TaskTime = "Evening";
                }
            }
        });

        RecordingAudio();

        // Shows today's date in the date box before the user opens the picker.
        updateLabel();

        // Add a layout listener to the scroll view
         mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Null while neither tracked field has focus, so ordinary layout passes do not
                // scroll.
                if (mSelectedEditText != null)
                {
                    int[] location = new int[2];
                    binding.tvSalary.getLocationInWindow(location);
                    // Example: the salary field at window y 900 and a scroll view top of 100 give
                    // y = 800.
                    int y = location[1] - binding.scrollView.getTop(); // y of the salary field relative to the scroll view top
                    if (mSelectedEditText.getId() == binding.tvSalary.getId())
                    {
                        return; // no scrolling while the salary field is focused
                    }
                    // Scrolls down by that offset from the current position, bringing the salary
                    // field toward the top of the scroll view. With the example above the target
                    // is scrollY + 800.
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getScrollY() + y);
                }
            }
        };
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        // Track which EditText currently has focus
        binding.tvSalary.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Losing focus clears the tracked field, which stops the scrolling in the layout
                // listener.
                if (hasFocus)
                {
                    mSelectedEditText = (EditText) v;
                } else
                {
                    mSelectedEditText = null;
                }
            }
        });

        binding.etDescription.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    mSelectedEditText = (EditText) v;
                } else
                {
                    mSelectedEditText = null;
                }
            }
        });

    }

    private void Initialization()
    {
        // Preferences are read later for professions, tokens and the user id.
        pref = new SharedPref(this);

        Utils.hideKeyboard(PostJobActivity.this);

        dialog = UtilsDialog.progressDialog(this);

        // The status bar colour is changed only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }

        CustomListViewValuesArr = new ArrayList<>();

        myCalendar = Calendar.getInstance();
        scheduleSelectedModels = new ArrayList<>();
        list = new ArrayList<>();
        audioRecorder = new AudioRecorder();
        scheduleModels = new ArrayList<>();

        // Location is filled in only when the network is available and the location permission
        // check returns true. Otherwise the field keeps whatever it already holds.
        if (Utils.isNetworkAvailable(this))
        {
            PermissionManager permissionManager = new PermissionManager(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            if (permissionManager.SetPermission())
            {
                // With no cached location name, fetching starts and the name is read again after
                // 1500 ms. The unconditional setText below still runs at once with the current,
                // possibly empty, value.
                if (TextUtils.isEmpty(Constants.getLocationName))
                {
                    Constants.StartGettingLocation();
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            binding.tvLocation.setText(Constants.getLocationName);
                        }
                    }, 1500);
                }

                binding.tvLocation.setText(Constants.getLocationName);

            }
        }
    }

    private void RecordingAudio()
    {
        binding.recordButton.setOnRecordClickListener(new OnRecordClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d("RecordButton", "RECORD BUTTON CLICKED");
            }
        });

        binding.recordView.setCancelBounds(8);
        binding.recordView.setSmallMicColor(Color.parseColor("#c2185b"));
        // With shorter recordings not allowed, a press under one second ends in onLessThanSecond
        // rather than onFinish.
        binding.recordView.setLessThanSecondAllowed(false);

        binding.recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd()
        {
            @Override
            public void onAnimationEnd()
            {
                Log.d("RecordView", "Basket Animation Finished");
            }
        });

        binding.recordView.setSlideToCancelText("Slide To Cancel");
        binding.recordView.setOnRecordListener(new OnRecordListener()
        {
            @Override
            public void onStart()
            {
                // Each recording goes to a new randomly named file in the app's internal files
                // directory, so an earlier file is not overwritten. A failure to start is only
                // printed.
                recordFile = new File(getFilesDir(), UUID.randomUUID().toString() + ".mp3");
                try
                {
                    audioRecorder.start(recordFile.getPath());
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                Log.d("RecordView", "onStart");
            }

            @Override
            public void onCancel()
            {
                // Stops the recorder and deletes the partial file.
                stopRecording(true);
                Log.d("RecordView", "onCancel");
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached)
            {
                // Keeps the file, swaps the recorder for the delete button and player, and loads
                // the file into the player.
                stopRecording(false);
                String time = getHumanTimeText(recordTime);
                if (recordFile != null)
                {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                    binding.voicePlayerView.setVisibility(View.VISIBLE);
                    binding.mediaLayout.setVisibility(View.VISIBLE);
                    binding.recordLayout.setVisibility(View.GONE);
                    binding.voicePlayerView.setAudio(recordFile.getPath());
                }
                Log.d("TAG", "onFinish: onFinishRecord - Recorded Time is: " + time + " File saved at " + recordFile.getPath());
                Log.d("RecordView", "onFinish Limit Reached? " + limitReached);
                Log.d("RecordTime", time);
            }

            @Override
            public void onLessThanSecond()
            {
                // Deletes the short clip and clears the reference, so the post checks treat the
                // job as having no audio.
                stopRecording(true);
                recordFile = null;
                CustomSnackBar.WarningSnackBar(PostJobActivity.this, "Audio Should be more than a second");
                Log.d("RecordView", "onLessThanSecond");
            }

        });

        binding.recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd()
        {
            @Override
            public void onAnimationEnd()
            {
                Log.d("RecordView", "Basket Animation Finished");
            }
        });

        // On API 23 and later, a missing RECORD_AUDIO grant starts a permission request with code
        // 0 and returns false, so the record view does not begin recording. Older versions return
        // true, since permissions there are granted at install.
        binding.recordView.setRecordPermissionHandler(new RecordPermissionHandler()
        {
            @Override
            public boolean isPermissionGranted()
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    boolean recordPermissionAvailable = ContextCompat.checkSelfPermission(PostJobActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                    if (recordPermissionAvailable)
                    {
                        return true;
                    }
                    ActivityCompat.requestPermissions(PostJobActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                    return false;
                }

                return true;
            }
        });

    }

    private void SetSpinnerAdapter()
    {
        final Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProfessionModel>>()
        {
        }.getType();
        // Replaces the empty list created in Initialization with the JSON array stored under
        // "Professions".
        CustomListViewValuesArr = gson.fromJson(pref.SharedGetString("Professions"), type);
    }

    private void SetAdapter()
    {
        // Horizontal list of day checkboxes, with this activity as the CheckBoxChecked listener.
        binding.scheduleRVCb.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        scheduleCheckBoxAdapter = new ScheduleCheckBoxAdapter(ScheduleCheckBoxList(), this, this);
        binding.scheduleRVCb.setAdapter(scheduleCheckBoxAdapter);
    }

    /**
     * Always stops the recorder, and deletes the file only when asked to and when one exists.
     */
    private void stopRecording(boolean deleteFile)
    {
        audioRecorder.stop();
        if (recordFile != null && deleteFile)
        {
            recordFile.delete();
        }

    }

    private String getHumanTimeText(long milliseconds)
    {
        // Minutes, then the leftover seconds. Example: 125000 ms gives 2 minutes and 125 − 120 = 5
        // seconds, "02:05". Minutes are not wrapped, so 3700000 ms gives "61:40".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds), TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }

    private ScheduleCheckBoxAdapter scheduleCheckBoxAdapter;

    /**
     * Clears and refills the same field list, so the adapter and onCheckBoxChecked share one
     * instance. Each day starts with a two-slot array of nulls.
     */
    private ArrayList<ScheduleModel> ScheduleCheckBoxList()
    {
        scheduleModels.clear();

        scheduleModels.add(new ScheduleModel("Monday", new String[2]));
        scheduleModels.add(new ScheduleModel("Tuesday", new String[2]));
        scheduleModels.add(new ScheduleModel("Wednesday", new String[2]));
        scheduleModels.add(new ScheduleModel("Thursday", new String[2]));
        scheduleModels.add(new ScheduleModel("Friday", new String[2]));
        scheduleModels.add(new ScheduleModel("Saturday", new String[2]));
        scheduleModels.add(new ScheduleModel("Sunday", new String[2]));

        return scheduleModels;
    }

    @Override
    public void onCheckBoxChecked(int position, boolean isChecked, String Shift)
    {
        // When the first slot is empty, the shift is stored there whatever isChecked says. After
        // that, "FullDay" replaces the whole array when checked and nulls it when unchecked. Any
        // other shift is removed if present and appended if absent. Example: {null, null} plus
        // "Morning" becomes {"Morning", null}; "Morning" again becomes {null}.
        if (scheduleModels.get(position).getShifts().length > 0)
        {
            if (TextUtils.isEmpty(scheduleModels.get(position).getShifts()[0]))
            {
                scheduleModels.get(position).getShifts()[0] = Shift;
            } else
            {
                if (Shift.equals("FullDay"))
                {
                    if (isChecked)
                    {
                        String[] array = {Shift};
                        scheduleModels.get(position).setShifts(array);
                    } else
                    {
                        scheduleModels.get(position).setShifts(null);
                    }
                } else
                {
                    // Copied into an ArrayList because the list from Arrays.asList has a fixed
                    // size and rejects add and remove.
                    List<String> myList = new ArrayList<String>(Arrays.asList(scheduleModels.get(position).getShifts()));

                    if (myList.contains(Shift))
                    {
                        try
                        {
                            myList.remove(Shift);

                            // Convert the list back to an array
                            String[] updatedArray = myList.stream().toArray(String[]::new);

                            // Update the original array in the scheduleModels list
                            scheduleModels.get(position).setShifts(updatedArray);

                        } catch (Exception e)
                        {
                            Log.d("TAG", "onCheckBoxChecked: " + e.getLocalizedMessage());
                        }

                    } else
                    {
                        try
                        {
                            myList.add(Shift);

                            // Convert the list back to an array
                            String[] updatedArray = myList.stream().toArray(String[]::new);

                            // Update the original array in the scheduleModels list
                            scheduleModels.get(position).setShifts(updatedArray);
                        } catch (Exception e)
                        {
                            Log.d("TAG", "onCheckBoxChecked: " + e.getLocalizedMessage());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The checks are separate ifs that compare view identity, so each click matches at most
        // one branch.
        if (v == binding.layoutIncluded.btnMadad)
        {
            // Plays the help voice-over through the shared player.
            mediaPlay.VoiceOverPlayer(PostJobActivity.this, "Createajobpostemployer", player);
        }
        // Stops playback if it is running, releases the player, deletes the file, clears both
        // audio references, and shows the recorder again.
        if (v == binding.ivDelete)
        {
            binding.mediaLayout.setVisibility(View.GONE);
            if (binding.voicePlayerView.getMediaPlayer().isPlaying())
            {
                binding.voicePlayerView.getMediaPlayer().stop();
            }
            binding.voicePlayerView.getMediaPlayer().release();

            stopRecording(true);
            recordFile = null;
            AudioFilePart = null;
            binding.recordLayout.setVisibility(View.VISIBLE);
        }
        if (v == binding.dateCol)
        {
            // Builds a new picker on each tap, starting on today.
            DatePickers().show();
        }
        if (v == binding.btnPost)
        {
            // With no network, tapping Post does nothing and shows no message.
            if (Utils.isNetworkAvailable(PostJobActivity.this))
            {
                if (ProfessionID != -1)
                {

                    // Flags are checked in the order task, part-time, full-time. The first true
                    // flag chooses the validation chain and the request.
                    if (isTaskJob)
                    {
                        try
                        {
                            // Only the first failing check shows its message. Task jobs need a
                            // location and either description text or a recording.
                            if (TextUtils.isEmpty(binding.tvLocation.getText().toString()))
                            {
                                CustomSnackBar.WarningSnackBar(this, "Please Select Location");
                                binding.tvLocation.setError("Please select Location");

                            } else if (TextUtils.isEmpty(binding.etDescription.getText().toString()) && recordFile == null)
                            {
                                binding.etDescription.setError("Please Add Job Description Audio / Text");
                                CustomSnackBar.WarningSnackBar(this, "Please Add Job Description Audio / Text");

                            } else
                            {
                                // Disabled before the request so repeated taps cannot post twice.
                                // The callbacks re-enable it on failure.
                                binding.btnPost.setEnabled(false);
                                PostTaskJob();
                            }

                        } catch (Exception e)
                        {
                            Log.d("TAG", "onClick: " + e.getLocalizedMessage());
                        }
                    } else if (isPartTime)
                    {
                        try
                        {
                            // Salary must be present and above zero. Integer.parseInt throws on
                            // text that is not an integer or is beyond int range, such as
                            // 3000000000. The catch below then only logs it, and no message is
                            // shown.
                            if (TextUtils.isEmpty(binding.tvSalary.getText().toString()))
                            {
                                CustomSnackBar.WarningSnackBar(this, "Please Mention Salary For Job");
                                binding.tvSalary.setError("Please Mention Salary For Job");

                            } else if (Integer.parseInt(binding.tvSalary.getText().toString()) <= 0)
                            {
                                CustomSnackBar.WarningSnackBar(this, "Salary should be Greater than 0");
                                binding.tvSalary.setError("Salary should be Greater than 0");

                            } else if (TextUtils.isEmpty(binding.tvLocation.getText().toString()))
                            {
                                CustomSnackBar.WarningSnackBar(this, "Please Select Location");
                                binding.tvLocation.setError("Please select Location");

                            } else if (TextUtils.isEmpty(binding.etDescription.getText().toString()) && recordFile == null)
                            {
                                binding.etDescription.setError("Please Add Job Description Audio / Text");
                                CustomSnackBar.WarningSnackBar(this, "Please Add Job Description Audio / Text");

                            } else
                            {
                                binding.btnPost.setEnabled(false);
                                PostPartTimeJob();
                            }

                        } catch (Exception e)
                        {
                            Log.d("TAG", "onClick: " + e.getLocalizedMessage());
                        }
                    } else if (isFullTime)
                    {
                        try
                        {
                            // Same checks and order as part-time, ending in the full-time request.
                            if (TextUtils.isEmpty(binding.tvSalary.getText().toString()))
                            {
                                CustomSnackBar.WarningSnackBar(this, "Please Mention Salary For Job");
                                binding.tvSalary.setError("Please Mention Salary For Job");

                            } else if (Integer.parseInt(binding.tvSalary.getText().toString()) <= 0)
                            {
                                CustomSnackBar.WarningSnackBar(this, "Salary should be Greater than 0");
                                binding.tvSalary.setError("Salary should be Greater than 0");

                            } else if (TextUtils.isEmpty(binding.tvLocation.getText().toString()))
                            {
                                CustomSnackBar.WarningSnackBar(this, "Please Select Location");
                                binding.tvLocation.setError("Please select Location");

                            } else if (TextUtils.isEmpty(binding.etDescription.getText().toString()) && recordFile == null)
                            {
                                binding.etDescription.setError("Please Add Job Description Audio / Text");
                                CustomSnackBar.WarningSnackBar(this, "Please Add Job Description Audio / Text");

                            } else
                            {
                                binding.btnPost.setEnabled(false);
                                PostFullTimeJob();
                            }

                        } catch (Exception e)
                        {
                            Log.d("TAG", "onClick: " + e.getLocalizedMessage());
                        }
                    }

                } else
                {
                    CustomSnackBar.WarningSnackBar(this, "Please Select Profession");
                }

            }
        }
        if (v == binding.ivCurrentLocation)
        {
            // If no location has been fetched yet, fetching starts and the name is read after 1500
            // ms. Otherwise the cached name is shown at once.
            if (Utils.isNetworkAvailable(PostJobActivity.this))
            {
                PermissionManager permissionManager = new PermissionManager(PostJobActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                if (permissionManager.SetPermission())
                {
                    if (!Constants.isLocationFetch)
                    {
                        Constants.StartGettingLocation();
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                binding.tvLocation.setText(Constants.getLocationName);
                            }
                        }, 1500);

                    } else
                    {
                        binding.tvLocation.setText(Constants.getLocationName);
                    }

                }
            }
        }
        if (v == binding.otherLocation)
        {
            // The chosen place is not read from the returned intent. onActivityResult reads the
            // shared location name when this request code comes back.
            startActivityForResult(new Intent(PostJobActivity.this, LocationSelectionActivity.class).putExtra("ForResult", true), Constants.LOCATION_CHANGE_REQUEST_CODE);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
        if (v == binding.ivBack)
        {
            onBackPressed();
        }
        if (v == binding.professionSelection)
        {
            // Request code 12 is matched in onActivityResult to read the chosen profession's
            // position.
            startActivityForResult(new Intent(PostJobActivity.this, SelectWorkerActivity.class).putExtra("isFromCreateAJob", true), 12);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

    }

    private void updateLabel()
    {
        // Day of month and full month name on two lines, weekday below. Locale.US keeps the names
        // in English whatever the device language.
        binding.tvDate.setText(new SimpleDateFormat("dd", Locale.US).format(myCalendar.getTime()) + "\n" + new SimpleDateFormat("MMMM", Locale.US).format(myCalendar.getTime()));
        binding.tvDay.setText(new SimpleDateFormat("EEEE", Locale.US).format(myCalendar.getTime()));
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the listener added in onCreate so the scroll view stops calling into this
        // destroyed activity.
        binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged. The
        // time of day stays as it was when myCalendar was created.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel();

    }

    private DatePickerDialog DatePickers()
    {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(PostJobActivity.this, this, year, month, dayOfMonth);
        // The minimum is the current moment, so earlier days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return datePickerDialog;

    }

    private synchronized void PostTaskJob()
    {
        UtilsDialog.showDialog(dialog);
        String description;
        if (TextUtils.isEmpty(binding.etDescription.getText().toString()))
        {
            description = "I need a " + ProfessionName;
        } else
        {
            description = binding.etDescription.getText().toString().trim();
        }
        if (recordFile != null)
        {
            AudioFilePart = ImageUtil.CreateFileToMultiPart(recordFile, "audioUrl");
            description = description + "\nAudio Attached!";
        }

        String TaskDate;
        // Need-now jobs send today's date and need-later jobs send the picked date, both as
        // yyyy-MM-dd.
        if (isNeedNow)
        {
            TaskDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
        } else
        {
            TaskDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime());
        }


        // Repeats the location and description conditions that onClick has already checked.
        if (!TextUtils.isEmpty(binding.tvLocation.getText().toString()) && (!TextUtils.isEmpty(binding.etDescription.getText().toString()) || recordFile != null))
        {

            try
            {

                // The authorization value is the stored token type joined directly to the stored
                // access token. No separator is added here.
                RestClient.get()
                        .PostTaskJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                                Constants.getLatitude,
                                Constants.getLongitude,
                                ProfessionID,
                                pref.SharedGetString(Constants.U_ID),
                                description,
                                TaskTime,
                                TaskDate,
                                binding.tvLocation.getText().toString(),
                                AudioFilePart, "1", "2")
                        .enqueue(new Callback<JsonObject>()
                        {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                            {
                                Log.d("TAG", "onResponse: " + response.message());
                                Log.d("TAG", "onResponse: " + response.body());

                                try
                                {
                                    // The body is turned to text and parsed again. A null body
                                    // becomes the string "null", which JSONObject rejects with a
                                    // JSONException, handled below.
                                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                    String message = jsonObject.getString("message");
                                    int status = jsonObject.getInt("status");

                                    // Success is decided by the "status" field in the body, not by
                                    // the HTTP code.
                                    if (status == 200)
                                    {
                                        CustomSnackBar.AccessSnackBar(PostJobActivity.this, message);
                                        // The success message stays up for two seconds. The flags
                                        // then clear the task, so pressing back from the
                                        // posted-jobs screen does not return to this form.
                                        new Handler().postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                startActivity(new Intent(PostJobActivity.this, MyJobPostedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                            }
                                        }, 2000);

                                    } else
                                    {
                                        binding.btnPost.setEnabled(true);
                                        CustomSnackBar.FailedSnackBar(PostJobActivity.this, message);
                                    }
                                } catch (JSONException e)
                                {
                                    binding.btnPost.setEnabled(true);
                                    e.printStackTrace();
                                }
                                // Dismissed on every parsed or unparsed response. On success the
                                // button stays disabled until navigation.
                                UtilsDialog.dismissDialog(dialog);

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t)
                            {
                                // Covers transport failures such as no connection or a timeout:
                                // shows a message, hides the dialog and allows another try.
                                Log.d("TAG", "onFailure: " + t.getMessage());
                                CustomSnackBar.FailedSnackBar(PostJobActivity.this, "Network Connection Error");
                                UtilsDialog.dismissDialog(dialog);
                                binding.btnPost.setEnabled(true);
                            }
                        });

            } catch (Exception e)
            {
                // Catches exceptions thrown while building or queueing the request, before any
                // callback runs.
                binding.btnPost.setEnabled(true);
                Log.d("TAG", "ApplyForTaskJob: " + e.getLocalizedMessage());
            }

        }
    }

    private synchronized void PostFullTimeJob()
    {
        // Follows the same steps as PostTaskJob, without a date or time, and sends location and
        // salary as trimmed text.
        UtilsDialog.showDialog(dialog);
        String description;
        if (TextUtils.isEmpty(binding.etDescription.getText().toString()))
        {
            description = "I need a " + ProfessionName;
        } else
        {
            description = binding.etDescription.getText().toString().trim();
        }
        if (recordFile != null)
        {
            AudioFilePart = ImageUtil.CreateFileToMultiPart(recordFile, "audioUrl");
            description = description + "\nAudio Attached!";
        }

        if (TextUtils.isEmpty(binding.tvLocation.getText().toString()))
        {
            binding.tvLocation.setText("");
        }

        if (!TextUtils.isEmpty(binding.tvLocation.getText().toString()) && (!TextUtils.isEmpty(binding.etDescription.getText().toString()) || recordFile != null))
        {

            try
            {
                RestClient.get()
                        .PostFullTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                                Constants.getLatitude,
                                Constants.getLongitude,
                                ProfessionID,
                                pref.SharedGetString(Constants.U_ID),
                                description,
                                binding.tvLocation.getText().toString().trim(),
                                binding.tvSalary.getText().toString().trim(),
                                AudioFilePart, "1", "2")
                        .enqueue(new Callback<JsonObject>()
                        {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                            {
                                Log.d("TAG", "onResponse: " + response.message());
                                Log.d("TAG", "onResponse: " + response.body());

                                try
                                {
                                    // A null body fails parsing as in PostTaskJob and re-enables
                                    // the button through the catch.
                                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                    String message = jsonObject.getString("message");
                                    int status = jsonObject.getInt("status");

                                    if (status == 200)
                                    {
                                        CustomSnackBar.AccessSnackBar(PostJobActivity.this, message);
                                        new Handler().postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                startActivity(new Intent(PostJobActivity.this, MyJobPostedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                            }
                                        }, 2000);

                                    } else
                                    {
                                        binding.btnPost.setEnabled(true);
                                        CustomSnackBar.FailedSnackBar(PostJobActivity.this, message);
                                    }
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    binding.btnPost.setEnabled(true);
                                }
                                UtilsDialog.dismissDialog(dialog);

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t)
                            {
                                Log.d("TAG", "onFailure: " + t.getMessage());
                                CustomSnackBar.FailedSnackBar(PostJobActivity.this, "Network Connection Error");
                                binding.btnPost.setEnabled(true);
                                UtilsDialog.dismissDialog(dialog);
                            }
                        });

            } catch (Exception e)
            {
                Log.d("TAG", "ApplyForTaskJob: " + e.getLocalizedMessage());
                binding.btnPost.setEnabled(true);
            }

        }
    }

    /**
     * Same description and audio handling as the other post methods. The location and description
     * checks are nested here, each with its own outcome.
     */
    private synchronized void PostPartTimeJob()
    {
        UtilsDialog.showDialog(dialog);
        String description;
        if (TextUtils.isEmpty(binding.etDescription.getText().toString()))
        {
            description = "I need a " + ProfessionName;
        } else
        {
            description = binding.etDescription.getText().toString().trim();
        }
        if (recordFile != null)
        {
            AudioFilePart = ImageUtil.CreateFileToMultiPart(recordFile, "audioUrl");
            description = description + "\nAudio Attached!";
        }

        if (!TextUtils.isEmpty(binding.tvLocation.getText().toString()))
        {
            if (!TextUtils.isEmpty(binding.etDescription.getText().toString()) || recordFile != null)
            {
                try
                {
                    RestClient.get()
                            .PostPartTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                                    Constants.getLatitude,
                                    Constants.getLongitude,
                                    ProfessionID,
                                    pref.SharedGetString(Constants.U_ID),
                                    description,
                                    binding.tvLocation.getText().toString().trim(),
                                    binding.tvSalary.getText().toString().trim(),
                                    "[{\"dayName\": \"Monday\",\"shifts\": [\"FullDay\"]}]",
                                    AudioFilePart, "1", "2")
                            .enqueue(new Callback<JsonObject>()
                            {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                                {
                                    Log.d("TAG", "onResponse: " + response.message());
                                    Log.d("TAG", "onResponse: " + response.body());

                                    try
                                    {
                                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                        String message = jsonObject.getString("message");
                                        int status = jsonObject.getInt("status");

                                        // As in the other post methods, a body status of 200 means
                                        // success, and any other status shows the server's
                                        // message.
                                        if (status == 200)
                                        {
                                            CustomSnackBar.AccessSnackBar(PostJobActivity.this, message);
                                            new Handler().postDelayed(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    startActivity(new Intent(PostJobActivity.this, MyJobPostedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                                }
                                            }, 2000);

                                        } else
                                        {
                                            binding.btnPost.setEnabled(true);
                                            CustomSnackBar.FailedSnackBar(PostJobActivity.this, message);
                                        }
                                    } catch (JSONException e)
                                    {
                                        e.printStackTrace();
                                        binding.btnPost.setEnabled(true);
                                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                                    }

                                    UtilsDialog.dismissDialog(dialog);

                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t)
                                {
                                    Log.d("TAG", "onFailure: " + t.getMessage());
                                    binding.btnPost.setEnabled(true);

                                    CustomSnackBar.FailedSnackBar(PostJobActivity.this, "Network Connection Error");
                                    UtilsDialog.dismissDialog(dialog);
                                }
                            });

                } catch (Exception e)
                {
                    binding.btnPost.setEnabled(true);
                    Log.d("TAG", "ApplyForTaskJob: " + e.getLocalizedMessage());
                }


            } else
            {
                // Reached only when neither text nor recording is present. Shows a warning,
                // re-enables the button and hides the dialog.
                CustomSnackBar.WarningSnackBar(this, "Please Enter Description or Record Audio ");
                binding.btnPost.setEnabled(true);
                UtilsDialog.dismissDialog(dialog);
            }
        } else
        {
            // A missing location only marks the field with an error.
            binding.tvLocation.setError("Please Select Location");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The position extra defaults to 0 when absent. Each field below reads the same list entry
        // at that position.
        if (requestCode == 12 && resultCode == RESULT_OK)
        {
            ProfessionName = CustomListViewValuesArr.get(data.getIntExtra("position", 0)).getProfessionTitleEn();
            binding.tvProfessionEnglishTitle.setText(CustomListViewValuesArr.get(data.getIntExtra("position", 0)).getProfessionTitleEn() + " | ");
            binding.tvProfessionUrduTitle.setText(CustomListViewValuesArr.get(data.getIntExtra("position", 0)).getProfessionTitleUr());
            // A system upload icon shows while the profession image loads.
            Glide.with(this)
                    .load(CustomListViewValuesArr.get(data.getIntExtra("position", 0)).getProfessionImage())
                    .placeholder(ContextCompat.getDrawable(this, android.R.drawable.stat_sys_upload))
                    .into(binding.ivProfession);
            // Setting a real id here is what lets onClick pass its profession check.
            ProfessionID = CustomListViewValuesArr.get(data.getIntExtra("position", 0)).getProfessionID();
        }

        // Runs for any result code, including a cancelled picker, and shows whatever location name
        // is currently shared.
        if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE)
        {
            binding.tvLocation.setText(Constants.getLocationName);
        }

    }

    @Override
    public void onBackPressed()
    {
        // Finishes without calling super and plays a slide-right exit animation instead.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
