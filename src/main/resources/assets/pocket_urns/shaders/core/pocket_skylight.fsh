#version 150

// End-portal-like: the sky texture behind drifting layers of the portal texture, in screen space.
uniform sampler2D Sampler0;
uniform sampler2D Sampler1;
uniform float GameTime;
uniform vec2 ScreenSize;
uniform float FogStart;
uniform float FogEnd;
uniform vec4 FogColor;

in float vertexDistance;

out vec4 fragColor;

void main() {
    vec2 screen = gl_FragCoord.xy / ScreenSize;
    vec3 color = texture(Sampler0, screen).rgb * 0.1;
    for (int i = 1; i <= 8; i++) {
        float a = float(i * i) * 4321.0 + float(i) * 9.0;
        mat2 rot = mat2(cos(a), -sin(a), sin(a), cos(a));
        vec2 uv = rot * (screen * (4.5 - float(i) / 4.0)) + vec2(17.0 / float(i), GameTime * (2.0 + float(i) / 1.5) * 75.0);
        vec3 tint = vec3(0.5 + 0.5 * sin(a), 0.5 + 0.5 * sin(a + 2.1), 0.5 + 0.5 * sin(a + 4.2));
        color += texture(Sampler1, uv).rgb * tint / float(i);
    }
    float fog = FogEnd > FogStart ? clamp((vertexDistance - FogStart) / (FogEnd - FogStart), 0.0, 1.0) * FogColor.a : 0.0;
    fragColor = vec4(mix(color, FogColor.rgb, fog), 1.0);
}
