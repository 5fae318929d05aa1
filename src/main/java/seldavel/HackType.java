/*
 * Names of the detections; Step appends HackType.Step to its flag text, which prints the
 * constant's name.
 */
package seldavel;

public enum HackType {
	
	Scaffold,
	Sneak,
	NoSlowdown,
	Ping,
	Speed,
	KillAura,
	Reach,
	NoFall,
	LongJump,
	AirJump,
	Fly,
	Jesus,
	Spider,
	FastLadder,
	Phase,
	HighJump,
	Criticals,
	Glide,
	Retard,
	InvalidMove,
	BedFucker,
	Step,
	
	//COMBAT
	AimAssist,
	AutoClicker,
	
	//INVENTORY
	InventoryAction,
	
	AimBot;

}
